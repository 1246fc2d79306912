// Adapter: material3 Icon as R8 left it under this holder name; hands on to
// IconComposables.Icon, the same reshaped call.
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

object ey0 {
    @JvmStatic
    fun a(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        IconComposables.Icon(imageVector, contentDescription, modifier, tint, composer, changed, mask)
}
