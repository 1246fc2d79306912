// The app's composable in the holder ColorLongs (its icons are in RuleIcons.kt, its library adapters in
// stubs/unnamed/ColorLongs.kt).
@file:JvmName("ColorLongs")
@file:JvmMultifileClass

package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A list item's small muted hint under a section header. */
@Composable
fun hintText(text: String) {
    Text(
        text, Modifier.padding(start = 20.dp, end = 20.dp, bottom = 8.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall,
    )
}
