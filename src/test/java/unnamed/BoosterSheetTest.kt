/*
 * Hosts the booster sheet's content under the app theme on a bare activity and reads it through
 * Compose semantics. show() sets the content, idles the main looper and returns the root semantics
 * node. check() and button() then pick one node by the text it shows. Device conditions come from
 * Robolectric shadows set before show(). The boost tests watch FirewallRepository's policy and
 * settings, awaiting each policy change rather than reading it at once.
 */
package unnamed

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.modern.firewall.R
import app.modern.firewall.engine.FirewallService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo
import unnamed.ComposeTree.all
import unnamed.ComposeTree.await

/** The booster sheet's content on the started app, with the device as Robolectric's services report it. */
@OptIn(ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
class BoosterSheetTest {
    @get:Rule
    val mainLooper = MainLooperDrain()

    /**
     * JUnit creates a new test instance per test, so each test gets its own fully set-up activity.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * The sheet's target app. The boost tests compare the policy's ownPackage and the stored
     * boosterPackage against this package name.
     */
    private val game = TargetApp("com.example.game", "Example Game")

    private fun show(): SemanticsNode {
        // AppTheme is called as a plain function taking the content, the current composer and a 0
        // flags argument, so the composable lambda is held in a variable and cast to
        // Function2<Composer, Int, Unit>.
        val content: @Composable () -> Unit = {
            Column { with(BoosterWidgets) { BoosterContent(game, rememberModalBottomSheetState(), {}) } }
        }
        // Calling show() again sets the content anew on the same activity;
        // boostAgainEndsABoostThatWaitsForTheFirewall relies on that to reopen the sheet.
        activity.setContent {
            @Suppress("UNCHECKED_CAST")
            ThemeKt.AppTheme(ThemeMode.LIGHT, false, false, content as Function2<Composer, Int, Unit>, currentComposer, 0)
        }
        // Runs the first composition so the semantics tree exists before it is read.
        ShadowLooper.idleMainLooper()
        // The merged root node folds a clickable row's texts into the row itself, which lets
        // button() find a node that both has OnClick and shows the label. The `!!` fails the test
        // if no compose root is found.
        return composeRoot(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode
    }

    /**
     * Depth-first search under the decor view for the first view that is a ViewRootForTest.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    /**
     * Only the node's own Text property is read; a node without one gives an empty list.
     */
    private fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** The check row showing [text], and its verdict (the status icon's description). */
    private fun check(root: SemanticsNode, text: Int): String? =
        all(root).single { activity.getString(text) in texts(it) }.config.getOrNull(SemanticsProperties.ContentDescription)?.single()

    /**
     * single() throws unless exactly one clickable node shows the label.
     */
    private fun button(root: SemanticsNode, text: Int): SemanticsNode =
        all(root).single { it.config.getOrNull(SemanticsActions.OnClick) != null && activity.getString(text) in texts(it) }

    @Test
    fun batterySaverAndWeakWifiFailTheirChecksAndTheSaverActionOpensItsSettings() {
        // Power saving on makes the battery-saver row fail.
        shadowOf(activity.getSystemService(PowerManager::class.java)).setIsPowerSaveMode(true)
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        // The active network gets a Wi-Fi transport, so the sheet treats the connection as Wi-Fi
        // and reads the WifiInfo set below.
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        val info = ShadowWifiInfo.newInstance()
        // A low signal strength in dBm, which the assertions expect the weak Wi-Fi row to fail on.
        shadowOf(info).setRssi(-78)
        // 5180 MHz lies in the 5 GHz band, so the band_5 row passes.
        shadowOf(info).setFrequency(5180)
        shadowOf(activity.getSystemService(WifiManager::class.java)).setConnectionInfo(info)

        val root = show()
        val failed = activity.getString(R.string.booster_check_failed)
        val ok = activity.getString(R.string.booster_check_ok)
        assertEquals(failed, check(root, R.string.booster_saver_on))
        assertEquals(failed, check(root, R.string.booster_wifi_weak))
        // Rows with no shadow set above pass under Robolectric's default device state.
        assertEquals(ok, check(root, R.string.booster_cool))
        assertEquals(ok, check(root, R.string.booster_band_5))

        // Invokes the button's click action directly instead of dispatching a touch.
        button(root, R.string.booster_saver_action).config[SemanticsActions.OnClick].action!!.invoke()
        // nextStartedActivity is the intent that the click started.
        assertEquals(Settings.ACTION_BATTERY_SAVER_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun boostMakesTheAppTheBoosterTargetUntilBoostOff() {
        // The game gets a rule denying both networks and the default is ALLOW. The game's own
        // verdict then shows that the booster leaves its target to its app rule.
        TestRepository.setUp(mapOf(game.packageName to AppRule(game.packageName, Decision.DENY, Decision.DENY)), Action.ALLOW)
        fun policy() = FirewallRepository.policy.source.value
        // The same address as NetworkRulesTest's ADDRESS, written as signed bytes.
        val address = byteArrayOf(93, -72, -40, 34)

        button(show(), R.string.booster_boost).config[SemanticsActions.OnClick].action!!.invoke()
        // The policy is replaced after the tap rather than during it, hence the wait.
        await { policy().ownPackage == game.packageName }
        assertEquals(game.packageName, FirewallRepository.settings.current().boosterPackage)
        // Every other app is denied with the BOOSTER reason and filter id 0.
        assertEquals(Verdict(Action.DENY, DecisionReason.BOOSTER, 0), policy().decide("com.example.other", NetworkType.WIFI, 6, address, null, 40000, 443))
        assertEquals(Verdict(Action.DENY, DecisionReason.APP_RULE, 0), policy().decide(game.packageName, NetworkType.WIFI, 6, address, null, 40000, 443))

        // Starts FirewallService with the BOOST_OFF action, with flags 0 and start id 1.
        Robolectric.buildService(FirewallService::class.java, Intent("app.modern.firewall.action.BOOST_OFF")).create().startCommand(0, 1)
        // The setting is already cleared when startCommand returns, while the policy still has to
        // be awaited.
        assertNull(FirewallRepository.settings.current().boosterPackage)
        await { policy().ownPackage == null }
        // With the booster gone, an app without a rule falls through to NO_RULE.
        assertEquals(DecisionReason.NO_RULE, policy().decide("com.example.other", NetworkType.WIFI, 6, address, null, 40000, 443).category)
    }

    @Test
    fun aStoredMatchsServerIsPingedAndTheRowShowsTheRoundTrip() {
        val now = System.currentTimeMillis()
        // A match from a minute ago against a local address and port 7777 gives the sheet a server
        // to ping.
        FirewallRepository.saveMatch(ActiveApp(0, game.packageName, now - 60_000, now, "eu.game.example", 7777, "127.0.0.1",
            NetworkType.WIFI, MatchDetails(0, 0, 0, 0, null, null, null)))
        // The match must be in matchesFlow before the sheet is shown, so the sheet sees it.
        await { FirewallRepository.matchesFlow.value.isNotEmpty() }
        val root = show()
        // The row's text once a measurement is in; the lost count appears only sometimes.
        val measured = Regex("Ping \\d+ ms, jitter \\d+ ms(, \\d+ lost)?")
        // The ping takes time, so the row is awaited rather than read once.
        await { all(root).any { node -> texts(node).any(measured::matches) } }
    }

    @Test
    fun boostAgainEndsABoostThatWaitsForTheFirewall() {
        fun policy() = FirewallRepository.policy.source.value
        button(show(), R.string.booster_boost).config[SemanticsActions.OnClick].action!!.invoke()
        await { policy().ownPackage == game.packageName }
        // The sheet opened again shows the waiting boost; Boost ends it.
        val root = show()
        // Exactly one node shows the pending status, so the reopened sheet reflects the running
        // boost.
        assertEquals(1, all(root).count { activity.getString(R.string.booster_status_pending) in texts(it) })
        // Boost on a pending boost ends it: the policy's ownPackage returns to null and the stored
        // booster package is cleared.
        button(root, R.string.booster_boost).config[SemanticsActions.OnClick].action!!.invoke()
        await { policy().ownPackage == null }
        assertNull(FirewallRepository.settings.current().boosterPackage)
    }
}
