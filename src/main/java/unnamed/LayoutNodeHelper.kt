package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** The keep-on card of the main screen and its option rows. */
object LayoutNodeHelper {
    /**
     * The card that helps keep the firewall on: the battery exemption ([batteryExempt] once granted,
     * [onBattery] asks for it) and, while the firewall runs, the system's always-on VPN ([alwaysOn],
     * [onSettings] opens the VPN settings); [onDismiss] closes the card.
     */
    @JvmStatic
    @Composable
    fun keepOnCard(batteryExempt: Boolean, alwaysOn: Boolean?, onBattery: () -> Unit, onSettings: () -> Unit, onDismiss: () -> Unit) {
        Card(Modifier.fillMaxWidth().padding(start = 16.dp, top = 12.dp, end = 16.dp)) {
            KeepOnContent(batteryExempt, onBattery, alwaysOn, onSettings, onDismiss).invoke(this, currentComposer, 0)
        }
    }

    /**
     * One option of the keep-on card: its icon and [labelRes], or [doneRes] with a check once [done];
     * a tap calls [onClick] while it is not done.
     */
    @JvmStatic
    @Composable
    fun keepOnOption(icon: ImageVector, labelRes: Int, doneRes: Int, done: Boolean, onClick: () -> Unit) {
        Row(
            Modifier.fillMaxWidth().clickable(enabled = !done, onClick = onClick).padding(end = 12.dp, top = 8.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, null, Modifier.size(20.dp), tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text(stringResource(if (done) doneRes else labelRes), style = MaterialTheme.typography.bodyLarge)
            }
            if (done) {
                Icon(ComposableLambdaFactory.allowIcon(), null, Modifier.size(18.dp), tint = MaterialTheme.colorScheme.primary)
            }
        }
    }
}
