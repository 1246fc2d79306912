/*
 * Renders RuleChip and InfoCard inside AppTheme in a Robolectric activity and reads the result
 * from the Compose semantics tree. show sets the content and idles the main looper before
 * ComposeTree.root looks up the root. texts collects every Text in a subtree as plain strings. The
 * chip test matches each clickable node's text against string resources, then fires every click
 * handler in tree order.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.modern.firewall.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.ComposeTree.all

@RunWith(RobolectricTestRunner::class)
class UiComponentsTest {
    @get:Rule
    val mainLooper = MainLooperDrain()

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /** Shows [content] inside the app's theme and returns the root of its semantics tree. */
    private fun show(content: @Composable () -> Unit): SemanticsNode {
        activity.setContent {
            @Suppress("UNCHECKED_CAST")
            ThemeKt.AppTheme(ThemeMode.LIGHT, false, false, content as Function2<Composer, Int, Unit>, currentComposer, 0)
        }
        ShadowLooper.idleMainLooper()
        return ComposeTree.root(activity.window.decorView)!!
    }

    private fun texts(node: SemanticsNode): List<String> =
        all(node).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun ruleChipShowsTheLabelOfEachDecisionAndDefaultAndAClickReachesItsHandler() {
        val clicked = mutableListOf<Int>()
        // Six cases: each decision with no default, then no decision with default true, false and
        // null.
        val chips = listOf(
            Decision.ALLOW to null, Decision.DENY to null, Decision.CUSTOM to null,
            null to true, null to false, null to null,
        )
        val root = show {
            Column {
                chips.forEachIndexed { i, (decision, default) ->
                    UiComponents.RuleChip(NetworkType.WIFI, decision, default, { clicked += i }, currentComposer, 0)
                }
            }
        }
        val clickable = all(root).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        // Traced: a null decision with default true or false both read rule_default, and with a
        // null default they read rule_ask.
        val labels = listOf(R.string.rule_allow, R.string.rule_block, R.string.rule_custom, R.string.rule_default, R.string.rule_default, R.string.rule_ask)
        // The comparison also proves there are exactly six clickable nodes, each with a single
        // label, in the order the chips were placed.
        assertEquals(labels.map { listOf(activity.getString(it)) }, clickable.map { texts(it) })

        // Firing each click in tree order must record indices 0 to 5, which shows every chip kept
        // its own handler.
        clickable.forEach { it.config[SemanticsActions.OnClick].action!!.invoke() }
        assertEquals(chips.indices.toList(), clicked)
    }

    @Test
    fun infoCardShowsItsTitleAndBody() {
        val root = show {
            UiComponents.InfoCard(ComposableLambdaFactory.allowIcon(), "No requests", "Apps without a rule show up here", null, currentComposer, 0, 8)
        }
        // containsAll is used because the card may carry more text than these two strings.
        assertTrue(texts(root).containsAll(listOf("No requests", "Apps without a rule show up here")))
    }
}
