// The network icons of the rule editor, under the holders it reads them from; their art is not in the
// source, so each is the plain placeholder shape.
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object IconResources {
    private val mobileIcon by lazy { PlaceholderIcon.build("Rounded.SignalCellularAlt") }

    @JvmStatic
    fun mobileIcon(): ImageVector = mobileIcon
}
