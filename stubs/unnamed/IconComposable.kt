// Adapter: material3 Icon(imageVector, contentDescription, modifier, tint) under the
// other holder name R8 left for it (IconComposable.icon); the same shape as IconComposables.Icon.
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

object IconComposable {
    @JvmStatic
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        IconComposables.Icon(imageVector, contentDescription, modifier, tint, composer, changed, mask)
}
