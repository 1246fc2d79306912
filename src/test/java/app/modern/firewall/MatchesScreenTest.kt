/*
 * Hands the firewall service's match tracker a running match, ends it with reset, and waits until
 * the repository's matches flow holds that package. Only then does it launch the main screen from
 * a launcher intent. It follows the click on the matches title to the activity that click started,
 * builds that activity from the recorded intent, and checks that it lists the package and server
 * before the back button finishes it.
 */
package app.modern.firewall

import app.modern.firewall.engine.FirewallService
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ActiveApp
import unnamed.ComposeTree
import unnamed.FirewallRepository
import unnamed.MainLooperDrain
import unnamed.MatchDetails
import unnamed.NetworkType

/** The matches screen, opened from the main screen, lists a match the service's tracker followed and ended. */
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
        // The match, its last traffic time and the change callback are set in one block
        // synchronized on the tracker, so any other code locking the tracker never sees only part
        // of them.
        synchronized(tracker) {
            tracker.activeApp = match
            tracker.lastTrafficMillis = now
            tracker.onAppChanged.invoke(match)
        }
        tracker.reset()
        // The matches flow is polled rather than read once, so the screen opens only after the
        // ended match has reached the repository.
        ComposeTree.await { FirewallRepository.matchesFlow.value.any { it.packageName == match.packageName } }

        // The main screen's matches link opens the screen.
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)).setup()
        ComposeTree.click(app.getString(R.string.matches_title))
        // The click does not open the screen by itself under Robolectric; the started intent is
        // taken from the shadow application and built into an activity below.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MatchesActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(MatchesActivity::class.java, opened).setup().get()
        assertTrue(ComposeTree.shows(match.packageName))
        // The server column joins the match's host and port with a colon, here eu.game.example and
        // 7777.
        assertTrue(ComposeTree.shows("eu.game.example:7777"))
        ComposeTree.click(app.getString(R.string.back))
        assertTrue(screen.isFinishing)
    }
}
