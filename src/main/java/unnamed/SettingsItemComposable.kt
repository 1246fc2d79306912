/*
 * Lays out one full-width settings row from an icon, a title and a dimmer subtitle. The row gets a
 * click target only when a handler is given.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** A row of the settings: icon, title and subtitle; tapping it runs [SettingsItem]'s onClick when there is one. */
object SettingsItemComposable {
    /** Read once by the update item as it composes; nothing lists it. */
    @JvmField
    val emptyItems: List<Any?> = emptyList()

    /**
     * enabled only has an effect together with onClick. Without a handler the row has no click
     * target, so enabled changes nothing.
     */
    @JvmStatic
    @Composable
    fun SettingsItem(icon: ImageVector, title: String, subtitle: String, enabled: Boolean = true, onClick: (() -> Unit)? = null) {
        // clickable comes before padding, so the touch area and ripple also cover the padded
        // edges.
        val row = if (onClick != null) Modifier.clickable(enabled = enabled, onClick = onClick) else Modifier
        Row(row.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The icon has no content description, so screen readers get only the two texts.
            Icon(icon, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
            Spacer(Modifier.width(16.dp))
            // weight(1f) gives the texts all the width left after the icon and the 16 dp spacer.
            Column(Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.bodyLarge)
                Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
