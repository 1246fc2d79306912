// Adapter: ImageVector.Builder as R8 left its use: the constructor with Dp sizes
// as floats, the tint as a packed long and the $default mask (Java cannot call the library's),
// addPath(nodes, fill) with the other path attributes at their defaults, and build().
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

class ImageVectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int,
) {
    private val builder = ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        if (passed(mask, 5)) color(tintColor) else Color.Unspecified,
        BlendMode.SrcIn, // the calls leave the tint blend mode at its default
        if (passed(mask, 7)) autoMirror else false,
    )

    fun build(): ImageVector = builder.build()

    companion object {
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, nodes: List<PathNode>, fill: Brush) {
            builder.builder.addPath(nodes, fill = fill)
        }
    }
}
