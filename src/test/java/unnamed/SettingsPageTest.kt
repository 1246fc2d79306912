package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.modern.firewall.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The settings page on the started app. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class SettingsPageTest {
    @get:Rule
    val mainLooper = MainLooperDrain()

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    @Test
    fun aSwitchTurnedOffIsOffInTheStoreAfterANewRead() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val page: @Composable () -> Unit = { SettingsPage.Page({}, {}, {}, {}, {}) }
        activity.setContent {
            @Suppress("UNCHECKED_CAST")
            ThemeKt.AppTheme(ThemeMode.LIGHT, false, false, page as Function2<Composer, Int, Unit>, currentComposer, 0)
        }
        ShadowLooper.idleMainLooper()
        assertTrue(FirewallRepository.settings.current().notifyRequests)
        val label = activity.getString(R.string.settings_notify_requests)
        val root = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        all(root).single { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
            all(n).any { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == label } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()

        assertFalse(SettingsStore(RuntimeEnvironment.getApplication(), 29).current().notifyRequests)
    }
}
