package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icons kept under this holder name; it also holds the failure step of runCatching
 * (stubs/unnamed/DividerComposableLibrary.java), which R8 merged into it.
 */
object DividerComposable : DividerComposableLibrary() {
    private val allowedIcon by lazy { PlaceholderIcon.build("Rounded.CheckCircle") }

    /** The icon of the allowed-today tile. */
    @JvmStatic
    fun allowedIcon(): ImageVector = allowedIcon
}
