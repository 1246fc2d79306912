// Adapter: material3 IconButton(onClick, modifier, enabled, colors, interactionSource,
// shape, content) as R8 left the call (the constant shape dropped, the library's $default mask).
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ComposeHelpers {
    @JvmStatic
    fun iconButton(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, mask: Int,
    ) = iconButtonCall(onClick, modifier, enabled, colors, interactionSource, content, composer, mask)
}

/** IconButton with the arguments the $default mask says were passed. */
internal fun iconButtonCall(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
    interactionSource: MutableInteractionSource?, content: Any, composer: Composer, mask: Int,
) = compose(composer) {
    val defaults = androidx.compose.material3.IconButtonDefaults.iconButtonColors()
    androidx.compose.material3.IconButton(
        onClick,
        modifier = if (passed(mask, 1) && modifier != null) modifier else Modifier,
        enabled = if (passed(mask, 2)) enabled else true,
        colors = if (passed(mask, 3) && colors != null) colors else defaults,
        interactionSource = if (passed(mask, 4)) interactionSource else null,
        content = slot(content)!!,
    )
}
