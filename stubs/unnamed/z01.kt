// Adapter: the runtime's rememberComposableLambda(key, tracked = true, block) as R8
// left the call under this holder name, without its changed flags.
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda

object z01 {
    @JvmStatic
    fun R(key: Int, block: Any, composer: Composer): ComposableLambda =
        composeValue(composer) { rememberComposableLambda(key, true, block) }
}
