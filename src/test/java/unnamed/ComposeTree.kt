package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

/** The Compose content of every window (the activity's, then dialogs), read as a screen reader would. */
object ComposeTree {
    fun root(view: View): SemanticsNode? = (view as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /** The texts and descriptions a node and its children show. */
    fun labels(node: SemanticsNode): List<String> = all(node).flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    /** Every node of every window, once the main looper is idle (unless [idle] is false: a menu's popup never lets it go idle). */
    fun nodes(idle: Boolean = true): List<SemanticsNode> {
        if (idle) ShadowLooper.idleMainLooper()
        return ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").mapNotNull { root(it) }.flatMap { all(it) }
    }

    /** Whether some node shows [label] as its text or description. */
    fun shows(label: String): Boolean = nodes().any { node ->
        label in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } ||
            label in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    /** The selected tab's label. */
    fun selectedTab(): String = labels(nodes().single { it.config.getOrNull(SemanticsProperties.Selected) == true }).single()

    /** Clicks the clickable node that shows [label] (the last such: dialogs come last). */
    fun click(label: String) {
        nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && label in labels(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /** Waits (up to 10 s) for [check] to give a value other than null or false, running the main looper meanwhile. */
    fun <T> await(check: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            ShadowLooper.idleMainLooper()
            check()?.takeIf { it != false }?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }
}
