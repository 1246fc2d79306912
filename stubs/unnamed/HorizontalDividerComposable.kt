// Adapter: material3 Icon(imageVector, contentDescription, modifier, tint) under the
// other holder name R8 left for it (HorizontalDividerComposable.draw); the same shape as IconComposables.Icon.
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

object HorizontalDividerComposable {
    @JvmStatic
    fun draw(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        IconComposables.Icon(imageVector, contentDescription, modifier, tint, composer, changed, mask)
}
