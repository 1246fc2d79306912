/*
 * Tests PIN entry in two parts. The first drives the SwitchLambda handler, which stores a PIN only
 * once a second entry matches the first. The second presses the pinScreen keypad through its
 * Compose semantics nodes and records which entries the keypad hands on.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.modern.firewall.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.ComposeTree.all

@RunWith(RobolectricTestRunner::class)
class PinFlowTest {
    @get:Rule
    val mainLooper = MainLooperDrain()

    @Test
    fun aPinIsSetOnlyWhenConfirmed() {
        val error = mutableStateOf<Int?>(null)
        val shown = mutableStateOf(true)
        val setting = PinState(1, true)
        val enter = SwitchLambda(setting, error, mutableStateOf(null), shown, 6)

        assertTrue(enter("1234"))
        // A different second entry is refused and sets the mismatch message.
        assertFalse(enter("4321"))
        assertEquals(R.string.pin_mismatch, error.value)
        // After the mismatch the state still reports index 1, the value it was built with, and no
        // PIN is saved.
        assertEquals(1, setting.index())
        assertFalse(FirewallRepository.settings.current().pinSet)

        // After a mismatch the next entry counts as a fresh first entry. It takes two matching
        // entries to set the PIN.
        assertTrue(enter("1234"))
        assertTrue(enter("1234"))
        assertTrue(FirewallRepository.settings.current().pinSet)
        // The successful confirmation also sets shown to false.
        assertFalse(shown.value)
    }

    @Test
    fun theKeypadHandsOnPinsOfFourToEightDigits() {
        val entered = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ComposableLambdaFactory.pinScreen("PIN", null, 0) { entered += it; false } }
        ShadowLooper.idleMainLooper()
        val root = ComposeTree.root(activity.window.decorView)!!
        // Each key finds the first clickable node whose subtree holds a Text equal to the key and
        // fires its click. The looper is then idled so the recomposition lands before the next
        // press.
        fun press(keys: String) = keys.split(" ").forEach { key ->
            all(root).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
                all(n).any { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == key } }
                .config[SemanticsActions.OnClick].action!!.invoke()
            ShadowLooper.idleMainLooper()
        }
        // Traced: "1 2 3 Delete" leaves "12", and OK on two digits hands nothing on. "3 4 OK"
        // hands on "1234" and the field starts empty again. After nine digits only "12345678" is
        // handed on, because the ninth digit is dropped.
        press("1 2 3 Delete OK 3 4 OK 1 2 3 4 5 6 7 8 9 OK")
        assertEquals(listOf("1234", "12345678"), entered)
    }
}
