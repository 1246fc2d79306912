package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** Icons kept under this holder name. */
object ComposableLambdaFactory {
    private val allowIcon by lazy { PlaceholderIcon.build("Rounded.Check") }

    /** The icon of an allow rule. */
    @JvmStatic
    fun allowIcon(): ImageVector = allowIcon
}
