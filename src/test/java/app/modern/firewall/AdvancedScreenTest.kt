/*
 * Drives AdvancedActivity under Robolectric through the repository's queues and the Compose
 * semantics tree, checking both what the screen shows and what reaches storage and the policy.
 * Tests feed records into pendingQueue or resultQueue, wait with ComposeTree.await until the
 * repository has handled them, then open the activity on a tab and act on nodes by label. The rule
 * helper reads app_rules directly, so assertions see the stored decisions rather than only the UI.
 */
package app.modern.firewall

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import unnamed.Action
import unnamed.AppLock
import unnamed.ComposeTree
import unnamed.ConnectionLog
import unnamed.Decision
import unnamed.DecisionReason.CUSTOM_DEFAULT
import unnamed.DecisionReason.CUSTOM_FILTER
import unnamed.DecisionReason
import unnamed.FirewallRepository
import unnamed.MainLooperDrain
import unnamed.NetworkType
import unnamed.PendingRecord
import unnamed.PinStore
import unnamed.TestRepository
import unnamed.Verdict

/** The advanced screen, opened as the notifications and the main screen open it, behind the protected asset. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class AdvancedScreenTest {
    /**
     * The Robolectric application, used for strings, intents and the notification manager's
     * shadow.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The getter target is needed because JUnit looks for a public rule field or method, and a
     * Kotlin property's backing field is private.
     */
    @get:Rule
    val mainLooper = MainLooperDrain()

    /**
     * Granted before each test because the request tests wait for posted notifications.
     */
    @Before
    fun notificationsAllowed() = shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    /**
     * setup() runs the activity through create, start and resume, so the Compose tree exists on
     * return; the tab extra picks the starting tab.
     */
    private fun open(tab: String): ActivityController<AdvancedActivity> =
        Robolectric.buildActivity(AdvancedActivity::class.java, Intent(app, AdvancedActivity::class.java).putExtra("tab", tab)).setup()

    /**
     * Gives null when the app has no row; SQLite's || also yields null when either column is null.
     */
    private fun rule(pkg: String): String? = FirewallRepository.store.readableDatabase
        .rawQuery("SELECT wifi || '/' || mobile FROM app_rules WHERE pkg=?", arrayOf(pkg))
        .use { if (it.moveToFirst()) it.getString(0) else null }

    @Test
    fun blockingAQueuedRequestLeavesADenyRuleAndCancelsItsNotification() {
        TestRepository.setUp(emptyMap(), Action.ASK)
        val pkg = "com.example.requester"
        val now = System.currentTimeMillis()
        FirewallRepository.pendingQueue.add(PendingRecord(pkg, 10123, now, now, 1, "93.184.216.34", "api.example", 443, 6, NetworkType.WIFI))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Waiting for the notification first means the repository has taken the record before the
        // screen opens.
        ComposeTree.await { notifications.getNotification("request", pkg.hashCode()) != null }

        open("requests")
        assertTrue(ComposeTree.shows(pkg))
        assertTrue(ComposeTree.shows(app.getString(R.string.requests_hint)))
        // Blocks through the visible button, then checks the stored row, the in-memory policy, the
        // notification and the request list.
        ComposeTree.click(app.getString(R.string.action_block))
        // Both columns read DENY, so blocking a request covers Wi-Fi and mobile alike.
        ComposeTree.await { rule(pkg) == "DENY/DENY" }
        ComposeTree.await { (FirewallRepository.policy.value.rulesByApp[pkg] as unnamed.AppRule?)?.wifi == Decision.DENY }
        // Asserted only once the rule is visible in storage and the policy.
        assertNull(notifications.getNotification("request", pkg.hashCode()))
        ComposeTree.await { FirewallRepository.requestsFlow.value.none { it.packageName == pkg } }
    }

    @Test
    fun openedByARequestNotificationOnAColdStartWithTheLockOnItAsksForThePinBeforeTheRequests() {
        TestRepository.setUp(emptyMap(), Action.ASK)
        PinStore.save("1234")
        FirewallRepository.settings.update { it.copy(appLockEnabled = true) }
        val pkg = "com.example.locked"
        val now = System.currentTimeMillis()
        FirewallRepository.pendingQueue.add(PendingRecord(pkg, 10124, now, now, 1, "93.184.216.34", "api.example", 443, 6, NetworkType.WIFI))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val notification = ComposeTree.await { notifications.getNotification("request", pkg.hashCode()) }
        AppLock.startedCount = 0 // activities of earlier tests were never stopped
        // With the started count reset, this makes the next start look like a cold start to
        // AppLock.
        AppLock.firstStart = true

        // Builds the activity from the intent the notification would fire, so its extras match a
        // real tap.
        Robolectric.buildActivity(AdvancedActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup()
        assertTrue(ComposeTree.shows(app.getString(R.string.pin_current)))
        // The request stays hidden until the PIN is accepted.
        assertFalse(ComposeTree.shows(pkg))
        "1234".forEach { ComposeTree.click(it.toString()) }
        ComposeTree.click(app.getString(R.string.pin_ok))
        assertTrue(ComposeTree.shows(pkg))
    }

    @Test
    fun aQueuedLogEntryIsShownAndClearEmptiesTheLog() {
        val now = System.currentTimeMillis()
        // Two apps with distinct hosts, so narrowing by app and searching can each hide one of
        // them.
        for ((pkg, host) in listOf("com.example.logged" to "log.example", "com.example.other" to "other.example")) {
            FirewallRepository.resultQueue.add(ConnectionLog(0, now, now, pkg, 10002, "93.184.216.34", host,
                443, 6, false, DecisionReason.APP_RULE, NetworkType.WIFI, 1, 0))
        }
        // Counts only hosts ending in .example, so the wait does not depend on other log entries.
        ComposeTree.await { FirewallRepository.logFlow.value.count { it.host?.endsWith(".example") == true } == 2 }

        open("activity")
        assertTrue(ComposeTree.shows("log.example:443"))
        // A tap on an entry narrows the log to its app; "All apps" widens it again.
        ComposeTree.click("log.example:443")
        assertFalse(ComposeTree.shows("other.example:443"))
        ComposeTree.click(app.getString(R.string.activity_all_apps))
        assertTrue(ComposeTree.shows("other.example:443"))
        // The search keeps the entries that match it.
        ComposeTree.click(app.getString(R.string.activity_search))
        // The first node with a SetText action is the search field the click above opened.
        ComposeTree.nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("other"))
        assertFalse(ComposeTree.shows("log.example:443"))
        assertTrue(ComposeTree.shows("other.example:443"))

        // The first click opens the confirmation and the second confirms it.
        ComposeTree.click(app.getString(R.string.activity_clear))
        ComposeTree.click(app.getString(R.string.clear))
        ComposeTree.await { FirewallRepository.logFlow.value.isEmpty() }
        assertTrue(ComposeTree.shows(app.getString(R.string.activity_empty_title)))
        // Checks the table as well, so the clear must reach storage and not only the flow.
        assertEquals(0L, android.database.DatabaseUtils.queryNumEntries(FirewallRepository.store.readableDatabase, "access_log"))
    }

    @Test
    fun aNewIntentWithAnUnknownTabKeepsTheCurrentOne() {
        val screen = open("requests")
        assertEquals(app.getString(R.string.tab_requests), ComposeTree.selectedTab())
        // An unknown tab value leaves the selection where it was.
        screen.newIntent(Intent(app, AdvancedActivity::class.java).putExtra("tab", "settings"))
        assertEquals(app.getString(R.string.tab_requests), ComposeTree.selectedTab())
        // A known tab value on a new intent does switch the tab.
        screen.newIntent(Intent(app, AdvancedActivity::class.java).putExtra("tab", "activity"))
        assertEquals(app.getString(R.string.tab_activity), ComposeTree.selectedTab())
    }

    @Test
    fun anAppSwitchedToCustomGetsItsOwnSectionWhoseAddedFilterDecidesForIt() {
        TestRepository.setUp(emptyMap(), Action.ASK)
        val pkg = "com.example.custom"
        open("activity")
        ComposeTree.click(app.getString(R.string.tab_filters))
        // The switch to CUSTOM goes through the repository while the filters tab is already
        // showing, so the section must appear without reopening.
        FirewallRepository.applyRule(pkg, NetworkType.WIFI, Decision.CUSTOM)
        // It shows up at once under its label, with no filters: its Add is the second.
        ComposeTree.await { ComposeTree.shows(FirewallRepository.getAppLabel(pkg).uppercase()) }
        // While the sheet is open the tree is read without idling, and the last match, the sheet's
        // own button, is pressed.
        fun press(label: String, idle: Boolean) = ComposeTree.nodes(idle)
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && label in ComposeTree.labels(it) }
            .let { if (idle) it[1] else it.last() }.config[SemanticsActions.OnClick].action!!.invoke()
        // The sheet's frames go on while it is open, so the looper runs a bounded number of tasks.
        fun runTasks() = repeat(300) { shadowOf(Looper.getMainLooper()).runOneTask() }
        press(app.getString(R.string.filter_add), true)
        runTasks()
        // The first editable node in the open sheet is its host field.
        ComposeTree.nodes(false).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("tracker.example"))
        runTasks()
        press(app.getString(R.string.save), false)
        runTasks()
        // Asks the current policy directly about a Wi-Fi connection with protocol 6 from port
        // 40000 to port 443, varying only the host.
        fun verdict(host: String) = FirewallRepository.policy.source.value
            .decide(pkg, NetworkType.WIFI, 6, byteArrayOf(93, -72, -40, 34), host, 40000, 443)
        // The filter row saved for the app; its id is the ruleId a matching verdict must carry.
        val saved = ComposeTree.await { FirewallRepository.settingsFlow.value.singleOrNull { it.packageName == pkg } }
        // Waits until the policy has been rebuilt with the new filter before whole verdicts are
        // compared.
        ComposeTree.await { verdict("tracker.example").category == CUSTOM_FILTER }
        assertEquals(Verdict(Action.DENY, CUSTOM_FILTER, saved.id), verdict("tracker.example"))
        // A host the filter does not match falls to the custom default, ALLOW with ruleId 0.
        assertEquals(Verdict(Action.ALLOW, CUSTOM_DEFAULT, 0), verdict("other.example"))
    }
}
