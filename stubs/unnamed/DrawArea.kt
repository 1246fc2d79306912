// Adapter: the drawing scope of a drawWithContent block as R8 left its use, in the
// shapes Java can call (the library's Dp, Size, IntOffset and IntSize are value classes): the content
// scope with its draw context (ContentDrawArea, CanvasState), an image with its Android bitmap
// (ImageAsset, an ImageBitmap), and DrawScope.drawImage with packed offsets and sizes and the
// library's $default mask (DrawArea).
package unnamed

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

class ContentDrawArea(@JvmField val scope: ContentDrawScope) {
    @JvmField
    val canvasState = CanvasState(scope)

    fun drawContent() = scope.drawContent()

    /** [dp] in pixels. */
    fun toPx(dp: Float): Float = with(scope) { dp.dp.toPx() }
}

class CanvasState(private val scope: ContentDrawScope) {
    /** The canvas size, packed: the width's float bits high, the height's low. */
    fun size(): Long = scope.drawContext.size.packedValue

    fun density(): Float = scope.drawContext.density.density
}

class ImageAsset(@JvmField val image: ImageBitmap) {
    @JvmField
    val bitmap: Bitmap = image.asAndroidBitmap()
}

object DrawArea {
    /** drawImage(image, srcOffset, srcSize, dstOffset, dstSize, ...) with the offsets and sizes packed as x (or width) high, y low. */
    @JvmStatic
    fun drawImage(
        area: ContentDrawArea, image: ImageAsset, srcOffset: Long, dstOffset: Long, dstSize: Long, alpha: Float,
        colorFilter: Any?, blendMode: Int, mask: Int,
    ) {
        val source = if (passed(mask, 1)) intOffset(srcOffset) else IntOffset.Zero
        area.scope.drawImage(
            image.image, source, IntSize(image.image.width, image.image.height),
            if (passed(mask, 3)) intOffset(dstOffset) else IntOffset.Zero,
            if (passed(mask, 4)) IntSize((dstSize shr 32).toInt(), dstSize.toInt()) else IntSize(image.image.width, image.image.height),
            if (passed(mask, 5)) alpha else 1f,
        )
    }

    private fun intOffset(packed: Long) = IntOffset((packed shr 32).toInt(), packed.toInt())
}
