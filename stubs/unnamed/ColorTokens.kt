// Adapter: Color.Black, Color.copy(alpha) and SolidColor(color) on the packed longs
// the Java code holds (Java cannot construct the library's Color value class).
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

object ColorTokens {
    @JvmField val black: Long = Color.Black.value.toLong()

    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = color(color).copy(alpha = alpha).value.toLong()

    @JvmStatic
    fun solid(color: Long): SolidColor = SolidColor(color(color))
}
