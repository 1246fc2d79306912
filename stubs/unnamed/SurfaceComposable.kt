// Adapter: material3 Surface(modifier, shape, color, contentColor, tonalElevation,
// shadowElevation, content) as R8 left the call: colours as packed longs, elevations as floats, the
// content as the lowered (Composer, Int) lambda, and the library's $default mask.
package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object SurfaceComposable {
    @JvmStatic
    fun surface(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        content: Any, composer: Composer, changed: Int, mask: Int,
    ) = compose(composer) {
        val surfaceColor = if (passed(mask, 2)) color(color) else MaterialTheme.colorScheme.surface
        Surface(
            modifier = if (passed(mask, 0) && modifier != null) modifier else Modifier,
            shape = if (passed(mask, 1) && shape != null) shape else RectangleShape,
            color = surfaceColor,
            contentColor = if (passed(mask, 3)) color(contentColor) else contentColorFor(surfaceColor),
            tonalElevation = if (passed(mask, 4)) tonalElevation.dp else 0.dp,
            shadowElevation = if (passed(mask, 5)) shadowElevation.dp else 0.dp,
            content = slot(content)!!,
        )
    }
}
