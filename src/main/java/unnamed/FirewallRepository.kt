/*
 * Keeps process-wide firewall state in one object: late-initialized services, state flows each
 * wrapped in a TrafficCategoryState, plus queues and caches. Loaders replace flow values as whole
 * lists or maps, so observers always receive complete snapshots. Every lateinit field must be
 * assigned before a method reads it. Lookups go from catalogFlow to the package manager, with
 * results cached in authDatabase. loadAccessLog rebuilds both the log and today's totals from the
 * access_log table.
 */
package unnamed

import android.content.Context
import app.modern.firewall.R
import java.io.IOException
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shared firewall state: application catalog, policy, access log and the
 * allowed/denied totals for the current day.
 */
object FirewallRepository {
    /**
     * Used by getAppLabel for the system-processes string and the package manager.
     */
    @JvmStatic
    lateinit var appContext: Context

    /**
     * The source for access-log queries and for saving and reading matches.
     */
    @JvmStatic
    lateinit var store: FirewallDatabase

    @JvmStatic
    lateinit var settings: SettingsStore

    @JvmStatic
    lateinit var catalog: CatalogSettings

    @JvmStatic
    lateinit var controller: FirewallController

    @JvmStatic
    lateinit var policy: TrafficCategoryState<NetworkRules>

    /** The shield lists, from the protected filter asset. */
    @JvmField
    var catalogDatabase: ShieldConfig = ShieldConfig.DEFAULT

    /** Single background thread behind [scope]. */
    @JvmField
    val dispatcher = Executors.newSingleThreadExecutor(WorkerThreadFactory(2)).asCoroutineDispatcher()

    /**
     * SupervisorJob keeps one failed launch from cancelling the others. The single-thread
     * dispatcher runs launches from saveMatch and applyRule one at a time, never in parallel.
     */
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + dispatcher)

    /** Installed applications; null until [reloadCatalog] has run. */
    @JvmField
    val catalogFlow = MutableStateFlow<List<AppEntry>?>(null)

    @JvmField
    val catalogState = TrafficCategoryState(catalogFlow)

    @JvmField
    val policyFlow = MutableStateFlow<Map<String, AppRule>>(emptyMap())

    @JvmField
    val policyState = TrafficCategoryState(policyFlow)

    @JvmField
    val settingsFlow = MutableStateFlow<List<FilterRule>>(emptyList())

    @JvmField
    val rules = TrafficCategoryState(settingsFlow)

    @JvmField
    val requestsFlow = MutableStateFlow<List<PendingRecord>>(emptyList())

    @JvmField
    val stats = TrafficCategoryState(requestsFlow)

    @JvmField
    val logFlow = MutableStateFlow<List<ConnectionLog>>(emptyList())

    @JvmField
    val log = TrafficCategoryState(logFlow)

    @JvmField
    val summaryFlow = MutableStateFlow(TrafficSummary(0, 0))

    @JvmField
    val summaryState = TrafficCategoryState(summaryFlow)

    @JvmField
    val matchesFlow = MutableStateFlow(emptyList<ActiveApp>())

    @JvmField
    val alertRescan = TrafficCategoryState(matchesFlow)

    @JvmField
    val pendingQueue = ConcurrentLinkedQueue<PendingRecord>()

    @JvmField
    val resultQueue = ConcurrentLinkedQueue<ConnectionLog>()

    @JvmField
    val iconCache = LruCacheHolder<String, Long>(0.75f, 256, true)

    /** Package name to application label. */
    @JvmField
    val authDatabase = ConcurrentHashMap<String, String>()

    /** The repository itself, for callers that reach it as an instance. */
    @JvmStatic
    fun instance(): FirewallRepository = this

    /** The current settings. */
    fun settings(): SettingsState = settings.current()

    @JvmStatic
    suspend fun reloadCatalog() {
        // The catalog cache is cleared first. The new list is built on the IO dispatcher and
        // published only when the task returns, so readers keep the old list until then.
        catalog.cache.clear()
        catalogFlow.value = withContext(Dispatchers.IO, FirewallTask(2, null, 6) as suspend CoroutineScope.() -> List<AppEntry>)
    }

    @JvmStatic
    fun findEntry(key: String): AppEntry? {
        // A linear scan where the first entry with a matching packageName wins. It returns null
        // before the first reload.
        val entries = catalogFlow.value ?: return null
        for (entry in entries) {
            if (entry.packageName == key) {
                return entry
            }
        }
        return null
    }

    /** First package of the catalog entry; `nonpkg.noname` (system processes) has none. */
    @JvmStatic
    fun packageName(key: String): String? {
        // For example, an entry with packages a and b returns a, and an unknown key returns
        // itself. nonpkg.noname returns null unless its catalog entry lists a package.
        val entry = findEntry(key)
        if (entry != null) {
            val first = entry.packages.firstOrNull()
            if (first != null) {
                return first
            }
        }
        if (key != "nonpkg.noname") {
            return key
        }
        return null
    }

    @JvmStatic
    fun getAppLabel(key: String): String {
        // Labels are resolved in this order: catalog label, then the system-processes string, then
        // the cached package-manager label.
        val entry = findEntry(key)
        if (entry != null) {
            return entry.label
        }
        if (key == "nonpkg.noname") {
            return appContext.getString(R.string.app_system_processes)
        }
        // Installed package's label, or the key itself when it can't be resolved.
        return authDatabase.getOrPut(key) {
            // A package the package manager can't resolve falls back to the key. That fallback is
            // cached as well, so the failed lookup isn't repeated.
            runCatching {
                val packageManager = appContext.packageManager
                packageManager.getApplicationLabel(packageManager.getApplicationInfo(key, 0)).toString()
            }.getOrDefault(key)
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun loadAccessLog() {
        // Only the newest 1500 rows are read, newest first. The column indices below must follow
        // the order of the SELECT list.
        val logEntries = store.readableDatabase.rawQuery(
            "SELECT id, time, first_time, pkg, uid, addr, host, port, proto, allowed, reason, net, count, filter_id FROM access_log ORDER BY time DESC LIMIT 1500",
            null
        ).use { cursor ->
            buildList {
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    val time = cursor.getLong(1)
                    val firstTime = cursor.getLong(2)
                    val pkg = cursor.getString(3)
                    val uid = cursor.getInt(4)
                    val addr = cursor.getString(5)
                    val host: String? = if (cursor.isNull(6)) null else cursor.getString(6)
                    val port = cursor.getInt(7)
                    val proto = cursor.getInt(8)
                    val allowed = cursor.getInt(9) != 0
                    // reason and net are stored as enum ordinals. Reordering either enum changes
                    // the meaning of stored rows, and an ordinal out of range throws.
                    val reason = DecisionReason.entries.get(cursor.getInt(10))
                    val net = NetworkType.entries.get(cursor.getInt(11))
                    val count = cursor.getInt(12)
                    val filterId = cursor.getLong(13)
                    add(ConnectionLog(id, time, firstTime, pkg, uid, addr, host, port, proto, allowed, reason, net, count, filterId))
                }
            }
        }
        // The log is published before the totals are computed, so for a moment observers can see
        // the new log beside old totals.
        logFlow.value = logEntries

        // Totals since local midnight.
        val calendar = Calendar.getInstance()
        // For example, at 14:30 local time these calls give 00:00:00.000 of the same day.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val dayStart = calendar.timeInMillis
        val database = store.readableDatabase
        val args = arrayOf(dayStart.toString())
        var allowedCount = 0
        var deniedCount = 0
        // GROUP BY allowed returns at most two rows. A group with no rows today leaves its count
        // at 0, so with no traffic the summary is (0, 0).
        val todaySummary = database.rawQuery(
            "SELECT allowed, SUM(count) FROM access_log WHERE time>=? GROUP BY allowed",
            args
        ).use { cursor ->
            while (cursor.moveToNext()) {
                if (cursor.getInt(0) != 0) {
                    allowedCount = cursor.getInt(1)
                } else {
                    deniedCount = cursor.getInt(1)
                }
            }
            TrafficSummary(allowedCount, deniedCount)
        }
        summaryFlow.value = todaySummary
    }

    /**
     * Sets a package-level override (used by simple app list)
     */
    @JvmStatic
    fun setPackageAllowed(packageName: String, allowed: Boolean) {
        // A null network applies the decision to both networks.
        applyRule(packageName, null, if (allowed) Decision.ALLOW else Decision.DENY)
    }

    /** Stores an ended game match on the background scope, then republishes [matchesFlow]. */
    @JvmStatic
    fun saveMatch(match: ActiveApp): Job = scope.launch {
        // The whole match list is read back after saving, so matchesFlow mirrors the database.
        store.saveMatch(match)
        matchesFlow.value = store.getMatches()
    }

    /** Sets [key]'s decision on [network] (both when null); a null decision leaves the app with no rule there. */
    @JvmStatic
    fun applyRule(key: String, network: NetworkType?, decision: Decision?): Job {
        // Runs on the single-thread scope, and the returned Job lets callers wait for the policy
        // change.
        return scope.launch(block = PolicyUpdateTask(key, network, decision, null) as suspend CoroutineScope.() -> Unit)
    }
}
