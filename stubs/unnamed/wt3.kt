// Adapter: foundation's Spacer and material3's CardDefaults.cardColors under the
// holder name R8 merged them into; colours as packed longs, the $default mask of cardColors.
package unnamed

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object wt3 {
    @JvmStatic
    fun c(composer: Composer, modifier: Modifier) = Spacer(composer, modifier)

    @JvmStatic
    fun k(containerColor: Long, contentColor: Long, composer: Composer, mask: Int): CardColors = composeValue(composer) {
        val defaults = CardDefaults.cardColors()
        CardDefaults.cardColors(
            containerColor = if (passed(mask, 0)) color(containerColor) else defaults.containerColor,
            contentColor = if (passed(mask, 1)) color(contentColor) else Color.Unspecified,
        )
    }
}
