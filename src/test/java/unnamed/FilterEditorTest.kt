/*
 * Hosts FilterEditorBody on its own under the app theme, with every field prefilled from a
 * FilterRule. It clicks the body's buttons through ComposeTree and watches FirewallRepository's
 * policy decide one fixed connection. Saving a filter owned by "" should turn that verdict into a
 * PRE_FILTER deny carrying the filter's id. Removing it, after confirming in a dialog, should
 * return the verdict to NO_RULE.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import app.modern.firewall.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The filter editor sheet's Save and Remove, with the sheet's body hosted on its own. */
@OptIn(ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
class FilterEditorTest {
    @get:Rule
    val mainLooper = MainLooperDrain()

    /**
     * JUnit creates a new test instance per test, so the activity is fresh for each test.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val address = byteArrayOf(93, -72, -40, 34)

    /** The body as the sheet shows it for [rule], its fields filled in as [rule] says. */
    private fun edit(rule: FilterRule) {
        // The arguments are positional. Each editable field starts as a mutable state holding the
        // rule's own value, so the body opens filled in as the rule says.
        val content: @Composable () -> Unit = {
            val body = FilterEditorBody(rule, true, mutableStateOf(rule.address), rule.portFrom to rule.portTo, rule.priority,
                mutableStateOf(rule.ports), mutableStateOf("${rule.priority}"), mutableStateOf(rule.proto), mutableStateOf(rule.wifiAllowed),
                mutableStateOf(rule.mobileAllowed), rememberCoroutineScope(), rememberModalBottomSheetState(), {}, rule.address, true)
            Column { body(this, currentComposer, 0) }
        }
        // The same direct AppTheme call as BoosterSheetTest's show(). Calling edit() again
        // replaces the content.
        activity.setContent {
            @Suppress("UNCHECKED_CAST")
            ThemeKt.AppTheme(ThemeMode.LIGHT, false, false, content as Function2<Composer, Int, Unit>, currentComposer, 0)
        }
    }

    /**
     * A TCP connection from an app with no rule to tracker.example on port 443, which the saved
     * filter's host and port both match.
     */
    private fun verdict() = FirewallRepository.policy.source.value.decide("com.example.app", NetworkType.WIFI, 6, address, "tracker.example", 40000, 443)

    @Test
    fun aSavedFilterDecidesBeforeTheAppRulesUntilItIsRemoved() {
        // No app rules and an ALLOW default, so only a filter can turn the verdict into a deny.
        TestRepository.setUp(emptyMap(), Action.ALLOW)

        // Id 0 and owner "" give a new pre-filter. Both network flags are false, so it denies on
        // Wi-Fi and mobile, at priority 0.
        edit(FilterRule(0, "", "tracker.example", 443, 443, Protocol.TCP, false, false, 0))
        ComposeTree.click(activity.getString(R.string.save))
        ComposeTree.await { verdict().category == DecisionReason.PRE_FILTER }
        // The saved rule is read back to learn the id the repository gave it.
        val saved = FirewallRepository.settingsFlow.value.single { it.address == "tracker.example" }
        assertEquals(Verdict(Action.DENY, DecisionReason.PRE_FILTER, saved.id), verdict())

        edit(saved)
        // The sheet's Remove opens a dialog. ComposeTree.click takes the last matching node, so
        // the second click lands on the dialog's button.
        ComposeTree.click(activity.getString(R.string.remove))
        // The dialog asks first; its Remove runs TaskRunner kind 1.
        ComposeTree.click(activity.getString(R.string.remove))
        ComposeTree.await { FirewallRepository.settingsFlow.value.none { it.id == saved.id } }
        ComposeTree.await { verdict() == Verdict(Action.ALLOW, DecisionReason.NO_RULE, 0) }
    }
}
