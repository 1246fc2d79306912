// Adapter: foundation Spacer(modifier) as R8 left it (composer first) under the
// holder name the lowered code calls.
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ThemeContentLambda {
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) = compose(composer) { androidx.compose.foundation.layout.Spacer(modifier) }
}
