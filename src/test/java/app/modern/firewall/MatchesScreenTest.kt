package app.modern.firewall

import app.modern.firewall.engine.FirewallService
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ActiveApp
import unnamed.ComposeTree
import unnamed.FirewallRepository
import unnamed.MainLooperDrain
import unnamed.MatchDetails
import unnamed.NetworkType

/** The matches screen lists a match the service's tracker followed and ended. */
@RunWith(RobolectricTestRunner::class)
class MatchesScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    @get:Rule
    val mainLooper = MainLooperDrain()

    @Test
    fun anEndedMatchIsListedAndBackClosesTheScreen() {
        val tracker = Robolectric.buildService(FirewallService::class.java).create().get().matchTracker
        val now = System.currentTimeMillis()
        val match = ActiveApp(0, "com.example.shooter", now - 60_000, now, "eu.game.example", 7777, "127.0.0.1", NetworkType.WIFI,
            MatchDetails(0, 0, 0, 0, null, null, null))
        synchronized(tracker) {
            tracker.activeApp = match
            tracker.lastTrafficMillis = now
            tracker.onAppChanged.invoke(match)
        }
        tracker.reset()
        ComposeTree.await { FirewallRepository.matchesFlow.value.any { it.packageName == match.packageName } }

        val screen = Robolectric.buildActivity(MatchesActivity::class.java).setup().get()
        assertTrue(ComposeTree.shows(match.packageName))
        assertTrue(ComposeTree.shows("eu.game.example:7777"))
        ComposeTree.click(app.getString(R.string.back))
        assertTrue(screen.isFinishing)
    }
}
