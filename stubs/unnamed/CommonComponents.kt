// Adapter: material3's clickable Card(onClick, modifier, enabled, shape, colors,
// elevation, content) as R8 left the call: enabled, shape and elevation are placeholders for the
// library defaults. The holder's app members (icon getters) are main code in the same facade class
// (src/main/java/unnamed/StatIcons.kt).
@file:JvmName("CommonComponents")
@file:JvmMultifileClass

package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

fun card(
    onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Any?, colors: CardColors, elevation: Any?,
    content: Any, composer: Composer, changed: Int,
) = compose(composer) {
    Card(onClick, modifier, colors = colors, content = scoped<@Composable ColumnScope.() -> Unit>(content))
}
