// Adapter: Modifier.clip(shape) and RectangleShape under the holder name R8 merged
// them into.
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object CompositionLocalsKt {
    @JvmField val rectangleShape: Shape = RectangleShape

    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
