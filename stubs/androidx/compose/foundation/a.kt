// Adapter: foundation's background(color, shape) under the holder name R8 merged
// it into (`androidx.compose.foundation.a`), with the colour as the packed long the Java code holds.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a {
    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}
