/*
 * Opens MainActivity the way the launcher does and exercises its status card, the firewall switch,
 * the rule editor, the list menu and the battery option under Robolectric. Clicks, text entry and
 * checks all go through Compose semantics nodes; click picks a node by label, then either idles
 * the main looper or, while a menu is open, runs a fixed number of tasks. install signs this app,
 * adds fake packages and waits until the catalog lists them, and rule reads app_rules so tests
 * assert what was stored. Each test starts with the firewall stopped and the VPN consent already
 * given.
 */
package app.modern.firewall

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.modern.firewall.engine.FirewallService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowVpnService
import unnamed.ConnectionLog
import unnamed.DecisionReason
import unnamed.FirewallRepository
import unnamed.FirewallState
import unnamed.FirewallStatus
import unnamed.ComposeTree.await
import unnamed.ComposeTree.labels as texts
import unnamed.ComposeTree.nodes
import unnamed.MainLooperDrain
import unnamed.NetworkType

/** The main screen, opened as the launcher opens it, behind the protected asset. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class MainScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    @get:Rule
    val mainLooper = MainLooperDrain()

    /** The firewall is stopped, notifications are allowed and the VPN consent is given (prepare asks for nothing). */
    @Before
    fun stopped() {
        FirewallStatus.reportError(null)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowVpnService.setPrepareResult(null)
    }

    /** A running status would keep the screen's clock ticking past the test. */
    @After
    fun stop() = FirewallStatus.reportError(null)

    /**
     * Idles once more after setup, so work started by the first composition has run before the
     * tree is read.
     */
    private fun launch(): MainActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    /**
     * Clicks the innermost clickable node that shows [text] (last match: dialogs and menus are listed
     * last). A menu's popup never lets the looper go idle under Robolectric (its frames go on), so
     * while one is open the looper only runs a bounded number of tasks.
     */
    private fun click(text: String, opensMenu: Boolean = false, inMenu: Boolean = false, first: Boolean = false) {
        // first picks the earliest match instead, for a control that is repeated further down, as
        // each app repeats the list's menu button.
        val matches = nodes(idle = !inMenu).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(it) }
        (if (first) matches.first() else matches.last()).config[SemanticsActions.OnClick].action!!.invoke()
        if (opensMenu) repeat(200) { shadowOf(Looper.getMainLooper()).runOneTask() } else ShadowLooper.idleMainLooper()
    }

    private fun clickSwitch() {
        // The first node with a toggle state is the firewall switch; its OnClick is invoked
        // directly.
        nodes().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Matches a whole text value exactly, not a substring; a node without Text counts as having
     * none.
     */
    private fun shows(text: String) = nodes().any { text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /**
     * Opens the search with its button, then sets the query on the first editable node.
     */
    private fun search(query: String) {
        click(app.getString(R.string.apps_search))
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(query))
        ShadowLooper.idleMainLooper()
    }

    private fun install(vararg packages: Pair<String, String>) {
        val signing = SigningInfo()
        shadowOf(signing).setSignatures(arrayOf(Signature(byteArrayOf(1, 2, 3))))
        // Signs this app's own package, without which the catalog does not load.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo = signing
        for ((i, entry) in packages.withIndex()) {
            val (pkg, label) = entry
            val info = PackageInfo()
            info.packageName = pkg
            info.requestedPermissions = arrayOf(Manifest.permission.INTERNET)
            info.applicationInfo = ApplicationInfo()
            info.applicationInfo!!.packageName = pkg
            // Each package gets its own uid from its position: the first 10100, the second 10101.
            info.applicationInfo!!.uid = 10100 + i
            // The label is what the screen's search matches, as search("Chat") relies on.
            info.applicationInfo!!.nonLocalizedLabel = label
            shadowOf(app.packageManager).installPackage(info)
            app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$pkg")))
        }
        // The chain yields null while the catalog is still null, which keeps the wait going.
        await { FirewallRepository.catalogFlow.value?.map { it.packageName }?.containsAll(packages.map { it.first }) }
    }

    /**
     * IFNULL writes an unset mobile decision as '-', so a Wi-Fi-only rule reads "DENY/-"; a
     * missing row gives null.
     */
    private fun rule(pkg: String): String? = FirewallRepository.store.readableDatabase
        .rawQuery("SELECT wifi || '/' || IFNULL(mobile, '-') FROM app_rules WHERE pkg=?", arrayOf(pkg))
        .use { if (it.moveToFirst()) it.getString(0) else null }

    @Test
    fun theLauncherOpensTheStatusAndTodaysTotals() {
        val now = System.currentTimeMillis()
        FirewallRepository.resultQueue.add(ConnectionLog(0, now, now, "com.example.totals", 10001, "93.184.216.34", "example.com",
            443, 6, false, DecisionReason.APP_RULE, NetworkType.WIFI, 7, 0))
        // At least 7 rather than exactly, since the total may already include other entries.
        await { FirewallRepository.summaryFlow.value.denied >= 7 }
        val activity = launch()
        // Read after launch, so the expected number matches the total the screen was given.
        val blocked = FirewallRepository.summaryFlow.value.denied.toString()
        assertTrue(shows(app.getString(R.string.status_stopped)))
        assertTrue(shows(app.getString(R.string.stat_blocked)))
        assertTrue(shows(blocked))

        // The totals open the activity log.
        click(app.getString(R.string.stat_blocked))
        // The click only asks for the activity; it is then built from the recorded intent to check
        // which tab opens.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(AdvancedActivity::class.java.name, opened.component!!.className)
        assertEquals("activity", opened.getStringExtra("tab"))
        Robolectric.buildActivity(AdvancedActivity::class.java, opened).setup()
        assertEquals(app.getString(R.string.tab_activity), unnamed.ComposeTree.selectedTab())
    }

    @Test
    fun theSwitchStartsTheServiceWithConsentAndStopsARunningOne() {
        val activity = launch()
        // No ad fills (the ad network's stand-in), so the ad gate lets the start through at once.
        clickSwitch()
        val start = shadowOf(app).nextStartedService
        assertEquals(FirewallService::class.java.name, start.component!!.className)
        // A start with no action starts the firewall, unlike the STOP action used below.
        assertNull(start.action)
        // With no ad loaded, asking for the rewarded ad shows the unavailable toast instead.
        activity.showRewardedAd()
        assertEquals(app.getString(R.string.ad_free_unavailable), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())

        // Sets the shared state to RUNNING directly, with no service running; the @After method
        // resets it.
        FirewallStatus.state.value = FirewallState.RUNNING
        await { shows(app.getString(R.string.status_running)) }
        clickSwitch()
        // Stopping is also a service start, one that carries the STOP action.
        assertEquals("app.modern.firewall.action.STOP", shadowOf(app).nextStartedService.action)
    }

    @Test
    fun refusedConsentLeavesItStoppedWithTheReason() {
        // A non-null prepare result makes the switch launch that intent and wait for its result.
        ShadowVpnService.setPrepareResult(Intent("com.android.vpndialogs.ConfirmDialog"))
        val activity = launch()
        clickSwitch()
        val consent = shadowOf(activity).nextStartedActivityForResult
        // Cancelling the consent must start no service and leave the state stopped, with the
        // reason shown.
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_CANCELED, null)
        assertNull(shadowOf(app).nextStartedService)
        assertEquals(FirewallState.STOPPED, FirewallStatus.state.value)
        assertTrue(shows(app.getString(R.string.error_no_consent)))
    }

    @Test
    fun aChipChangeWritesTheRuleAndThePolicy() {
        install("com.example.chat" to "Chat")
        val activity = launch()
        search("Chat")
        // The app's Wi-Fi chip (described by its network) opens the rule editor, which sets it to block.
        click(app.getString(R.string.net_wifi))
        click(app.getString(R.string.rule_block))
        // Only Wi-Fi is set, so the mobile column reads '-'.
        assertEquals("DENY/-", await { rule("com.example.chat") })
        // Then waits for the in-memory policy to carry the same DENY.
        await { (FirewallRepository.policy.value.rulesByApp["com.example.chat"] as unnamed.AppRule?)?.wifi == unnamed.Decision.DENY }
    }

    @Test
    fun allowVisibleAfterASearchChangesOnlyTheVisibleApps() {
        install("com.example.maps" to "Maps", "com.example.mail" to "Mail")
        val activity = launch()
        search("Maps")
        // The list's menu (the first "more"; each app has one of its own).
        click(app.getString(R.string.more), opensMenu = true, first = true)
        // The menu item is clicked without waiting for idle, since the open popup never lets the
        // looper go idle.
        click(app.getString(R.string.apps_allow_visible), inMenu = true)
        // Only Maps is visible after the search, so Mail gets no row.
        assertEquals("ALLOW/ALLOW", await { rule("com.example.maps") })
        assertNull(rule("com.example.mail"))
    }

    @Test
    fun theKeepOnCardsBatteryOptionAsksForTheExemption() {
        val activity = launch()
        click(app.getString(R.string.keep_on_battery))
        val asked = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, asked.action)
        // The request names this app through a package: URI.
        assertEquals("package:${app.packageName}", asked.dataString)
    }
}
