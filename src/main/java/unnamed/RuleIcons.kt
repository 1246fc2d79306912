// The app's members of the holder ColorLongs (its library adapters are in stubs/unnamed/ColorLongs.kt).
@file:JvmName("ColorLongs")
@file:JvmMultifileClass

package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import app.modern.firewall.R

private val blockIcon by lazy { PlaceholderIcon.build("Rounded.Block") }

/** The icon of a block rule. */
fun blockIcon(): ImageVector = blockIcon

/** The app list's menu icons for its rule actions. */
object RuleIcons {
    private val resetIcon by lazy { PlaceholderIcon.build("Rounded.RestartAlt") }
    private val infoIcon by lazy { PlaceholderIcon.build("Rounded.Info") }

    /** The icon of "reset rules". */
    @JvmStatic
    fun resetIcon(): ImageVector = resetIcon

    /** The icon of "app info". */
    @JvmStatic
    fun infoIcon(): ImageVector = infoIcon
}

/**
 * An app's rule on one network: its chip ([UiComponents.RuleChip], the default [action] when there is
 * no [decision]); a tap opens the rule editor, whose choice goes to [onSelect].
 */
@Composable
fun ruleItem(network: NetworkType, decision: Decision?, action: Action, onSelect: (Decision?) -> Unit) {
    var editing by remember { mutableStateOf(false) }
    val default = when (action) {
        Action.ALLOW -> true
        Action.DENY -> false
        Action.ASK -> null
    }
    UiComponents.RuleChip(network, decision, default, { editing = true }, currentComposer, 0)
    if (editing) {
        val choose: (Decision?) -> Unit = { chosen ->
            editing = false
            onSelect(chosen)
        }
        AlertDialog(
            onDismissRequest = { editing = false },
            confirmButton = { TextButton({ editing = false }) { Text(stringResource(R.string.close)) } },
            text = {
                Column {
                    ComposableLambda(decision, action, network, choose, 1).invoke(this, currentComposer, 0)
                }
            },
        )
    }
}
