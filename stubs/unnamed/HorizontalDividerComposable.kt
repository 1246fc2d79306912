// Adapter: material3 HorizontalDivider(modifier, thickness, color) in the shape R8 left it: Dp as a
// float, the colour as a packed long, the $default mask.
package unnamed

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object HorizontalDividerComposable {
    @JvmStatic
    fun HorizontalDivider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, mask: Int) = compose(composer) {
        HorizontalDivider(
            if (passed(mask, 0) && modifier != null) modifier else Modifier,
            if (passed(mask, 1)) thickness.dp else DividerDefaults.Thickness,
            if (passed(mask, 2)) color(color) else DividerDefaults.color,
        )
    }
}
