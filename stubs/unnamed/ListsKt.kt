// Adapter (stubs/, kind a): foundation Spacer(modifier) as R8 left it, composer first.
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ListsKt {
    @JvmStatic
    fun Spacer(composer: Composer, modifier: Modifier) = compose(composer) { androidx.compose.foundation.layout.Spacer(modifier) }
}
