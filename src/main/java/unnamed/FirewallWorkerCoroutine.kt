/*
 * Seeds and upgrades the firewall's default app rules and filters in the database, publishes the
 * stored data to the shared flows and trims the access log; a separate endless loop writes queued
 * pending requests and connection results to the database once a second. The migration steps are
 * gated on a stored version number, and the flows are filled only after every step has run. The
 * flush loop reads policyFlow to skip requests that already have a decision, and it may post a
 * notification for a new request. It merges log entries by connection details and uses iconCache,
 * under its own lock, to map each merged key to an access_log row id.
 */
package unnamed

import android.app.NotificationManager
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.core.app.NotificationCompat
import app.modern.firewall.R
import kotlinx.coroutines.delay
import java.util.HashSet
import java.util.LinkedHashMap
import unnamed.FirewallRepository.appContext
import unnamed.FirewallRepository.getAppLabel
import unnamed.FirewallRepository.iconCache
import unnamed.FirewallRepository.loadAccessLog
import unnamed.FirewallRepository.matchesFlow
import unnamed.FirewallRepository.pendingQueue
import unnamed.FirewallRepository.policyFlow
import unnamed.FirewallRepository.reloadCatalog
import unnamed.FirewallRepository.requestsFlow
import unnamed.FirewallRepository.resultQueue
import unnamed.FirewallRepository.settings
import unnamed.FirewallRepository.settingsFlow
import unnamed.FirewallRepository.store
import unnamed.FirewallRepository.summaryFlow

/**
 * Returns false for zero and for negative counts.
 */
suspend fun isPositiveCount(count: Int): Boolean = count > 0

/**
 * Each step runs only for stored versions below its own number, so a database replays only the
 * steps it lacks. For example, installed = 3 skips the first two blocks, runs the <4, <5, <6 and
 * 1..7 blocks, and is then stored as 8.
 */
suspend fun runDefaultFiltersMigration() {
    val prefs = store.prefs
    val db = store.writableDatabase
    // A missing key reads as 0, a fresh install. That runs the <1, <4, <5 and <6 blocks but not
    // the 1..2 or 1..7 blocks.
    val installed = prefs.getInt("default_filters_version", 0)
    if (installed < 8) {
        val defaults = store.defaultFilters()
        val apps = defaults.appRules
        val filters = defaults.filters

        if (installed < 1) {
            val excluded = store.getAppRules().keys
            // Filters are compared with id set to 0, so a default that equals a stored filter in
            // every other field counts as present. Because add returns false for a key already in
            // the set, filter(insertedKeys::add) also drops repeats within the default list
            // itself.
            val insertedKeys = store.getFilters().mapTo(HashSet()) { it.copy(id = 0) }
            db.beginTransaction()
            try {
                // Packages that already have a stored app rule keep their existing rule.
                for (r in apps.filter { it.packageName !in excluded }) FirewallDatabase.saveAppRule(db, r)
                filters.map { it.copy(id = 0) }
                    .filter(insertedKeys::add)
                    .forEach { FirewallDatabase.saveFilter(db, it) }
                db.setTransactionSuccessful()
            } finally { db.endTransaction() }
        }

        // This runs only for data installed at versions 1 and 2.
        if (installed in 1..2) {
            // Existing ANY-protocol filters take the protocol of the matching default filter.
            val oldBy = filters.associateBy { it.copy(id = 0, proto = Protocol.ANY) }
            // Both sides are keyed with id 0 and protocol ANY, so a stored filter matches a
            // default that differs only in protocol. A change is produced only when the stored
            // filter is ANY and the matched default is not; for example, stored ANY against
            // default TCP yields (rule, TCP).
            val changes = store.getFilters().mapNotNull { rule ->
                val previous = oldBy[rule.copy(id = 0, proto = Protocol.ANY)]
                if (rule.proto != Protocol.ANY || previous == null || previous.proto == rule.proto) null
                else rule to previous.proto
            }
            // All protocol updates commit together or not at all, and each targets its row by id.
            db.beginTransaction()
            try {
                for ((existing, proto) in changes) {
                    db.update("filters", ContentValues().apply { put("proto", proto.code) }, "id=?", arrayOf(existing.id.toString()))
                }
                db.setTransactionSuccessful()
            } finally { db.endTransaction() }
        }

        if (installed < 4) {
            val excluded = store.getAppRules().keys
            val insertedKeys = store.getFilters().mapTo(HashSet()) { it.copy(id = 0) }
            db.beginTransaction()
            try {
                // Same insert rule as the first step, limited to one package, and skipped for that
                // package if it already has an app rule.
                for (r in apps.filter { it.packageName == "com.pubg.imobile" && it.packageName !in excluded }) FirewallDatabase.saveAppRule(db, r)
                filters.asSequence()
                    .filter { it.packageName == "com.pubg.imobile" }
                    .map { it.copy(id = 0) }
                    .filter { it !in insertedKeys }
                    .forEach { FirewallDatabase.saveFilter(db, it) }
                db.setTransactionSuccessful()
            } finally { db.endTransaction() }
        }

        // Same single-package step for another package, reached by stored versions below 5.
        if (installed < 5) {
            val excluded = store.getAppRules().keys
            val insertedKeys = store.getFilters().mapTo(HashSet()) { it.copy(id = 0) }
            db.beginTransaction()
            try {
                for (r in apps.filter { it.packageName == "com.tencent.igfit" && it.packageName !in excluded }) FirewallDatabase.saveAppRule(db, r)
                filters.asSequence()
                    .filter { it.packageName == "com.tencent.igfit" }
                    .map { it.copy(id = 0) }
                    .filter { it !in insertedKeys }
                    .forEach { FirewallDatabase.saveFilter(db, it) }
                db.setTransactionSuccessful()
            } finally { db.endTransaction() }
        }

        // Same single-package step for a third package, reached by stored versions below 6.
        if (installed < 6) {
            val excluded = store.getAppRules().keys
            val insertedKeys = store.getFilters().mapTo(HashSet()) { it.copy(id = 0) }
            db.beginTransaction()
            try {
                for (r in apps.filter { it.packageName == "com.rekoo.pubgm" && it.packageName !in excluded }) FirewallDatabase.saveAppRule(db, r)
                filters.asSequence()
                    .filter { it.packageName == "com.rekoo.pubgm" }
                    .map { it.copy(id = 0) }
                    .filter { it !in insertedKeys }
                    .forEach { FirewallDatabase.saveFilter(db, it) }
                db.setTransactionSuccessful()
            } finally { db.endTransaction() }
        }

        // A fresh install skips this block because the first step already inserted every default.
        // For versions 1 to 7, any default filter whose id-less form is not stored gets added.
        if (installed in 1..7) {
            val insertedKeys = store.getFilters().mapTo(HashSet()) { it.copy(id = 0) }
            db.beginTransaction()
            try {
                filters.asSequence()
                    .map { it.copy(id = 0) }
                    .filter { it !in insertedKeys }
                    .forEach { FirewallDatabase.saveFilter(db, it) }
                db.setTransactionSuccessful()
            } finally { db.endTransaction() }
        }

        // Written only after every step has finished. If a step throws, the version stays
        // unchanged and the steps rerun on the next call, and their existence checks keep
        // committed rows from being inserted again.
        prefs.edit().putInt("default_filters_version", 8).apply()
    }

    // Published after the migration so observers see the seeded rows.
    policyFlow.value = store.getAppRules()
    settingsFlow.value = store.getFilters()
    requestsFlow.value = store.getPending()
    matchesFlow.value = store.getMatches()

    // Drop access log entries older than the retention period, then keep only the newest 5000.
    val cutoff = System.currentTimeMillis() - settings.current().logRetentionDays * 86400000L
    db.delete("access_log", "time<?", arrayOf(cutoff.toString()))
    // Runs after the age delete, so the 5000-row cap counts only the rows that remain.
    db.execSQL("DELETE FROM access_log WHERE id NOT IN (SELECT id FROM access_log ORDER BY time DESC LIMIT 5000)")
    // Reloaded after trimming so the in-memory log matches the table.
    loadAccessLog()
    summaryFlow.value = store.getSummary()
    reloadCatalog()
}

/**
 * Never returns by itself; the loop ends only when the coroutine is cancelled at the delay.
 */
suspend fun runLogFlushLoop() {
    while (true) {
        delay(1_000)
        var drainedPending = false
        while (true) {
            // poll returns null once the queue is empty, and items added while draining are picked
            // up in the same pass.
            val p = pendingQueue.poll() ?: break
            drainedPending = true
            val exact = policyFlow.value[p.packageName]
            val decision = exact?.decisionFor(p.network)
            // Requests from packages whose rule already allows or denies on this network are
            // dropped unrecorded. A missing rule or any other decision falls through to the
            // database write.
            if (decision == Decision.ALLOW || decision == Decision.DENY) continue
            val db = store.writableDatabase
            // Tries an update first. Attempts are added to the stored count, not replaced, so
            // repeated requests accumulate, while uid and first_seen keep their first values.
            val updated = db.compileStatement(
                "UPDATE pending SET last_seen=?, attempts=attempts+?, addr=?, host=?, port=?, proto=?, net=? WHERE pkg=?"
            ).use {
                it.bindLong(1, p.lastSeen)
                it.bindLong(2, p.attempts.toLong())
                it.bindString(3, p.addr)
                if (p.host == null) it.bindNull(4) else it.bindString(4, p.host)
                it.bindLong(5, p.port.toLong())
                it.bindLong(6, p.proto.toLong())
                it.bindLong(7, p.network.ordinal.toLong())
                it.bindString(8, p.packageName)
                it.executeUpdateDelete()
            }
            // No row for the package existed, so a new row is inserted. A notification is posted
            // only in this branch, that is, for a package's first pending row.
            if (updated <= 0) {
                db.insertWithOnConflict(
                    "pending",
                    null,
                    ContentValues().apply {
                        put("pkg", p.packageName)
                        put("uid", p.uid)
                        put("first_seen", p.firstSeen)
                        put("last_seen", p.lastSeen)
                        put("attempts", p.attempts)
                        put("addr", p.addr)
                        put("host", p.host)
                        put("port", p.port)
                        put("proto", p.proto)
                        put("net", p.network.ordinal)
                    },
                    SQLiteDatabase.CONFLICT_REPLACE
                )
                if (settings.current().notifyRequests) {
                    val ctx = appContext
                    val label = getAppLabel(p.packageName)
                    val pkg = p.packageName
                    if (canPostNotifications(ctx)) {
                        // The host name is shown when known; otherwise the raw address is shown.
                        var target = p.host
                        if (target == null) {
                            target = p.addr
                            // IPv6 literals are shown in brackets.
                            val bytes = AddressUtils.parseIp(target)
                            if (bytes != null && bytes.size == 16) {
                                target = "[$target]"
                            }
                        }
                        val notification = NotificationCompat.Builder(ctx, "requests")
                            .setSmallIcon(R.drawable.ic_stat_shield)
                            .setContentTitle(ctx.getString(R.string.notif_request_title, label))
                            .setContentText(
                                ctx.getString(
                                    R.string.notif_request_text,
                                    target,
                                    p.port,
                                    Protocol.fromCode(p.proto).label
                                )
                            )
                            .setContentIntent(openScreenIntent(ctx, "requests"))
                            .setAutoCancel(true)
                            .setCategory("recommendation")
                            .addAction(R.drawable.ic_stat_shield, ctx.getString(R.string.action_allow), decisionIntent(ctx, pkg, true))
                            .addAction(R.drawable.ic_stat_shield, ctx.getString(R.string.action_block), decisionIntent(ctx, pkg, false))
                            .build()
                        // The tag "request" plus the package's hashCode as id means a newer
                        // request notification for the same package replaces the older one.
                        ctx.getSystemService(NotificationManager::class.java)!!
                            .notify("request", pkg.hashCode(), notification)
                    }
                }
            }
        }
        // The table is reread whenever anything was polled, even if every item was skipped.
        if (drainedPending) requestsFlow.value = store.getPending()
        if (!resultQueue.isEmpty()) {
            // Merge queued entries that describe the same connection.
            val latest = LinkedHashMap<String, ConnectionLog>()
            while (true) {
                val log = resultQueue.poll() ?: break
                // Entries equal in these seven fields merge, while time, host and count do not
                // affect the key. For example, counts of 2 and 3 merge into one entry with count
                // 5, the later time, and the later host unless that host is null.
                val key = "${log.packageName}|${log.addr}|${log.port}|${log.proto}|${log.allowed}|${log.network.ordinal}|${log.ruleId}"
                val old = latest[key]
                latest[key] = old?.copy(
                    time = log.time,
                    host = log.host ?: old.host,
                    count = old.count + log.count
                ) ?: log
            }
            // The lock is held across all writes so the key-to-row-id entries stay consistent with
            // the rows they point to.
            synchronized(iconCache) {
                for ((key, log) in latest) {
                    val logId = iconCache[key]
                    // The update counts only when the key has a cached row id and that row still
                    // exists. A row removed by trimming gives 0 affected rows, which leads to a
                    // fresh insert.
                    val updated = logId != null && store.writableDatabase.compileStatement(
                        "UPDATE access_log SET time=?, count=count+?, host=COALESCE(?, host) WHERE id=?"
                    ).use {
                        it.bindLong(1, log.time)
                        it.bindLong(2, log.count.toLong())
                        // A null host binds NULL, so COALESCE keeps the stored host.
                        if (log.host == null) it.bindNull(3) else it.bindString(3, log.host)
                        it.bindLong(4, logId)
                        it.executeUpdateDelete() > 0
                    }
                    // Stores the id returned by insertAccessLog so the next batch with the same
                    // key updates that row.
                    if (!updated) iconCache[key] = store.insertAccessLog(log)
                }
            }
            // Reloaded after the batch so the in-memory log includes the merged counts.
            loadAccessLog()
        }
    }
}

suspend fun reloadCatalogOnce() {
    reloadCatalog()
}
