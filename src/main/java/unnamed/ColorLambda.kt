/*
 * Takes the icon and label from the captured RuleStyle and the icon's description from
 * networkLabel for the captured NetworkType, and lays them out in one padded, vertically centred
 * row.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The content of [UiComponents.RuleChip] (kind 2): the rule's icon, described by the network it is
 * for, and the rule's label.
 */
class ColorLambda(kind: Int, private val network: NetworkType, private val style: RuleStyle) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = compose(composer) {
        // 10 dp at the sides and 6 dp above and below; centring keeps the 16 dp icon level with
        // the middle of the text.
        Row(Modifier.padding(horizontal = 10.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            // The description names the network rather than the rule, so a screen reader tells
            // chips for different networks apart.
            Icon(style.icon, UiComponents.networkLabel(network, currentComposer), Modifier.size(16.dp))
            Spacer(Modifier.width(6.dp))
            Text(style.label, style = MaterialTheme.typography.labelLarge)
        }
    }
}
