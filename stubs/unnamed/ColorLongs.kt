// Adapter: foundation's Image(painter, ...) and the BitmapPainter factory in the
// forms R8 left them, under the holder R8 merged them into; the holder's app members (icon getters)
// are main code in the same facade class (see RuleIcons.kt).
@file:JvmName("ColorLongs")
@file:JvmMultifileClass

package unnamed

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** Image(painter, contentDescription = null, modifier, alignment, contentScale, alpha). */
fun Image(painter: Painter, modifier: Modifier, alignment: Alignment, contentScale: ContentScale, alpha: Float,
          composer: Composer, changed: Int, mask: Int) =
    compose(composer) { Image(painter, null, modifier, alignment, contentScale, alpha) }

/** BitmapPainter(image, srcSize = the packed size, filterQuality) from offset zero. */
fun BitmapPainter(image: ImageBitmap, srcSize: Long, filterQuality: Int): BitmapPainter =
    BitmapPainter(image, IntOffset.Zero, IntSize(srcSize.ushr(32).toInt(), srcSize.toInt()),
        listOf(FilterQuality.None, FilterQuality.Low, FilterQuality.Medium, FilterQuality.High)[filterQuality])
