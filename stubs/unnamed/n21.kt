// Stand-in (stubs/, kind b): the booster header's icon getter under the holder name R8 merged it
// into; its art is not in the source, so it is a plain square (PlaceholderIcon).
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object n21 {
    private val boosterIcon by lazy { PlaceholderIcon.build("Rounded.Booster") }

    @JvmStatic
    fun F(): ImageVector = boosterIcon
}
