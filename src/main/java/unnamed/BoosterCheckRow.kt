/*
 * Draws one booster check as a full-width row: a leading icon, the text taking all spare width,
 * then an optional pass or fail mark and an optional text button. The caller decides the optional
 * parts through ok and actionLabel.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.modern.firewall.R

/**
 * One check of the booster sheet: its icon and text, whether it passes ([ok]; null for a plain fact),
 * and an optional action button labelled [actionLabel].
 */
@Composable
fun CheckRow(icon: ImageVector, ok: Boolean?, text: String, actionLabel: Int? = null, onAction: (() -> Unit)? = null) {
    // Merging descendants makes screen readers read the icon, text and mark as one item.
    Row(Modifier.fillMaxWidth().padding(vertical = 6.dp).semantics(mergeDescendants = true) {},
        verticalAlignment = Alignment.CenterVertically) {
        // A null description leaves the leading icon decorative.
        Icon(icon, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.width(12.dp))
        Text(text, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        // A null ok shows no mark; true shows the check in the primary color, false the warning in
        // the error color.
        if (ok != null) {
            Icon(if (ok) Icons.Rounded.CheckCircle else Icons.Rounded.Warning,
                stringResource(if (ok) R.string.booster_check_ok else R.string.booster_check_failed),
                tint = if (ok) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error)
        }
        if (actionLabel != null) {
            // With no onAction the button still shows but its click does nothing.
            TextButton(onAction ?: {}) { Text(stringResource(actionLabel)) }
        }
    }
}
