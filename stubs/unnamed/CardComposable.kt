// Adapter: material3 Card in the shape R8 left it: modifier, shape,
// colours, elevation and the content lambda; a null shape or elevation is the library default.
package unnamed

import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object CardComposable {
    @JvmStatic
    fun Card(modifier: Modifier, shape: Shape?, colors: CardColors, elevation: CardElevation?, content: ComposableLambda, composer: Composer, changed: Int) =
        compose(composer) {
            Card(modifier, shape ?: CardDefaults.shape, colors, elevation ?: CardDefaults.cardElevation()) {
                content.invoke(this, currentComposer, 0)
            }
        }
}
