// Adapter: material3 Icon(imageVector, contentDescription, modifier, tint) under the
// holder and member name R8's renaming left it (tint as a packed long, the library's $default mask).
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

object DividerKt {
    @JvmStatic
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        IconComposables.Icon(imageVector, contentDescription, modifier, tint, composer, changed, mask)
}
