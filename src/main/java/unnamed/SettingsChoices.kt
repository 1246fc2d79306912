/*
 * Draws the settings rows that pick one value from a list, and the switch rows. DefaultAction and
 * the theme item both go through ChoiceItem. ChoiceItem shows a title and the current label, and a
 * tap opens a dialog of radio rows. The action of each row comes from a caller's factory, which
 * gets the row index and the dialog's open state so that it can close the dialog. Appearance
 * changes go to the settings store's updateAppearance, which saves them and sets the observable
 * appearance that the items read while composing.
 */
package unnamed

import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.modern.firewall.R

/**
 * The settings page's choices beside its switches: the Firewall section's default action (a choice
 * of the dialog is a [FirewallAction] kind 2, which posts [PostedTask] 3) and the Appearance section
 * (theme, dynamic colours from Android 12, black backgrounds), kept through the settings store.
 */
object SettingsChoices {
    /** The Firewall section's default action, with the current one. */
    @Composable
    fun DefaultAction(settings: SettingsState) {
        // ChoiceItem looks up these labels by defaultAction.ordinal, so their order (allow, block,
        // ask) must follow the order of Action's entries.
        val labels = listOf(R.string.rule_allow, R.string.rule_block, R.string.rule_ask).map { stringResource(it) }
        // The factory builds each row's action from its index, kind 2 and the dialog state.
        ChoiceItem(stringResource(R.string.settings_default_action), labels, settings.defaultAction.ordinal) { index, shown -> FirewallAction(index, 2, shown) }
    }

    /** The Appearance section's items after its header. */
    fun LazyListScope.appearance() {
        // The items read store.appearance.value while they compose, so a saved change draws them
        // again with the new value.
        val store = FirewallRepository.settings
        item {
            val labels = listOf(R.string.theme_system, R.string.theme_light, R.string.theme_dark).map { stringResource(it) }
            // The row index maps straight to ThemeMode.entries, so this label order must match the
            // enum. For example, row 2 stores ThemeMode.entries[2]. The lambda closes the dialog
            // before it saves.
            ChoiceItem(stringResource(R.string.settings_theme), labels, store.appearance.value.mode.ordinal) { index, shown ->
                { shown.value = false; store.updateAppearance { it.copy(mode = ThemeMode.entries[index]) } }
            }
        }
        // SDK 31 is Android 12. Below it the switch is not listed, and the stored dynamicColors
        // value stays as it was.
        if (Build.VERSION.SDK_INT >= 31) {
            item { ToggleItem(stringResource(R.string.settings_dynamic_colors), store.appearance.value.dynamicColors) { on -> store.updateAppearance { it.copy(dynamicColors = on) } } }
        }
        item { ToggleItem(stringResource(R.string.settings_black), store.appearance.value.black) { on -> store.updateAppearance { it.copy(black = on) } } }
    }

    /** An item that shows [title] and the [selected] one of [options]; a tap opens the dialog whose choice [index] runs [option]. */
    @Composable
    private fun ChoiceItem(title: String, options: List<String>, selected: Int, option: (index: Int, shown: MutableState<Boolean>) -> () -> Any?) {
        // Whether the dialog is open. It is remembered per item, so it starts closed again when
        // the item returns to composition.
        val shown = remember { mutableStateOf(false) }
        Column(Modifier.fillMaxWidth().clickable { shown.value = true }.padding(horizontal = 20.dp, vertical = 12.dp)) {
            Text(title, style = MaterialTheme.typography.bodyLarge)
            // selected must be a valid index into options, or this throws
            // IndexOutOfBoundsException.
            Text(options[selected], style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        if (shown.value) {
            // A dismiss through back or an outside tap closes the dialog without a choice. There
            // is no confirm button because tapping a row carries the choice.
            AlertDialog(
                { shown.value = false },
                confirmButton = {},
                dismissButton = { TextButton({ shown.value = false }) { Text(stringResource(R.string.cancel)) } },
                title = { Text(title) },
                text = {
                    Column {
                        // option runs for every row on each composition of the dialog and builds
                        // that row's action ahead of time. Only choose runs on a tap.
                        options.forEachIndexed { index, label ->
                            val choose = option(index, shown)
                            // selectable turns the whole row into one radio item, so a tap
                            // anywhere on it chooses and screen readers announce it as a radio
                            // button.
                            Row(
                                Modifier.fillMaxWidth().selectable(index == selected, role = Role.RadioButton) { choose() }.padding(vertical = 12.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The radio button has a null callback, so it only shows the state
                                // and the row handles the tap.
                                RadioButton(index == selected, null)
                                Spacer(Modifier.width(12.dp))
                                Text(label, style = MaterialTheme.typography.bodyLarge)
                            }
                        }
                    }
                },
            )
        }
    }

    /** A switch that shows [checked] and hands a change to [onChange]. */
    @Composable
    fun ToggleItem(title: String, checked: Boolean, onChange: (Boolean) -> Unit) {
        // toggleable makes the whole row the switch target and hands onChange the opposite of
        // checked.
        Row(
            Modifier.fillMaxWidth().toggleable(checked, role = Role.Switch, onValueChange = onChange).padding(horizontal = 20.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title the width that is left and pushes the switch to the end.
            Text(title, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
            // The switch has a null callback, so a tap is handled once, by the row.
            Switch(checked, null)
        }
    }
}
