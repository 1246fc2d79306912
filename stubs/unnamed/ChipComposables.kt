// Adapter: material3's clickable Surface(onClick, ...) in the form R8 left it
// (colours as packed longs, one elevation, the library's $default mask over its 11 parameters).
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object ChipComposables {
    @JvmStatic
    fun Chip(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape, color: Long, contentColor: Long,
        elevation: Float, border: BorderStroke?, interactionSource: MutableInteractionSource?, content: Any,
        composer: Composer, changed: Int, mask: Int,
    ) = compose(composer) {
        // Shape, colour and content colour here ignore the mask, whereas material3's Surface would
        // use its defaults for set bits.
        Surface(
            onClick,
            modifier = if (passed(mask, 1) && modifier != null) modifier else Modifier,
            enabled = if (passed(mask, 2)) enabled else true,
            shape = shape,
            color = color(color),
            contentColor = color(contentColor),
            tonalElevation = if (passed(mask, 6)) elevation.dp else 0.dp,
            border = if (passed(mask, 8)) border else null,
            interactionSource = if (passed(mask, 9)) interactionSource else null,
            content = slot(content)!!,
        )
    }
}
