// Adapter: material3 Icon(imageVector, contentDescription, modifier, tint) with the
// tint as a packed long and the library's $default mask, handing on to the library's Icon.
package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

object IconComposables {
    @JvmStatic
    fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        compose(composer) {
            Icon(
                imageVector, contentDescription,
                modifier = if (passed(mask, 2) && modifier != null) modifier else Modifier,
                tint = if (passed(mask, 3)) color(tint) else LocalContentColor.current,
            )
        }
}
