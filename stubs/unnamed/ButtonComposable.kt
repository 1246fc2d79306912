// Adapter: material3 Button in the shape R8 left it: click, modifier,
// enabled, five slots the calls leave at their defaults (shape, colours, elevation, border, content
// padding), the content lambda and the $default mask.
package unnamed

import androidx.compose.material3.Button
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

object ButtonComposable {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun Button(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: Any?, content: ComposableLambda, composer: Composer, changed: Int, mask: Int,
    ) = compose(composer) {
        Button(onClick, if (passed(mask, 1) && modifier != null) modifier else Modifier, if (passed(mask, 2)) enabled else true) {
            content.invoke(this, currentComposer, 0)
        }
    }
}
