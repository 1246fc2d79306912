package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Home
import androidx.compose.material.icons.rounded.Phone
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.modern.firewall.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The body of the filter editor sheet ([FirewallHelpers.renderFilterEditor]): address, ports,
 * protocol, Wi-Fi and mobile, priority. Save, enabled when every field is valid, writes the filter
 * (a new row for id 0) and reloads the filters, then hides the sheet. A stored filter also has
 * Remove, which asks first.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class FilterEditorBody(
    private val rule: FilterRule, private val addressValid: Boolean, private val address: MutableState<String>,
    private val portRange: Pair<Int, Int>?, private val priority: Int?, private val ports: MutableState<String>,
    private val priorityText: MutableState<String>, private val protocol: MutableState<Protocol>,
    private val wifi: MutableState<Boolean>, private val mobile: MutableState<Boolean>, private val scope: CoroutineScope,
    private val sheetState: SheetState, private val onDismiss: () -> Unit, private val effectiveAddress: String,
    private val canSave: Boolean,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(column: ColumnScope, composer: Composer, changed: Int) = compose(composer) {
        val field = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 4.dp)
        OutlinedTextField(address.value, { address.value = it }, field, label = { Text(stringResource(R.string.filter_address)) },
            isError = !addressValid, singleLine = true)
        OutlinedTextField(ports.value, { ports.value = it }, field, label = { Text(stringResource(R.string.filter_ports)) },
            isError = portRange == null, singleLine = true)
        SingleChoiceSegmentedButtonRow(field) {
            Protocol.entries.forEachIndexed { i, p ->
                SegmentedButton(protocol.value == p, { protocol.value = p }, SegmentedButtonDefaults.itemShape(i, Protocol.entries.size)) {
                    Text(p.label)
                }
            }
        }
        Row(field) {
            FirewallHelpers.renderRuleRow(Icons.Rounded.Home, stringResource(R.string.net_wifi), wifi.value, { checked: Boolean -> wifi.value = checked }, currentComposer, 0)
        }
        Row(field) {
            FirewallHelpers.renderRuleRow(Icons.Rounded.Phone, stringResource(R.string.net_mobile), mobile.value, { checked: Boolean -> mobile.value = checked }, currentComposer, 0)
        }
        OutlinedTextField(priorityText.value, { priorityText.value = it }, field,
            label = { Text(stringResource(R.string.filter_priority)) }, isError = priority == null, singleLine = true)
        var removing by remember { mutableStateOf(false) }
        Row(field, horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)) {
            if (rule.id != 0L) {
                TextButton({ removing = true }) { SettingsSectionContent(14).invoke(this, currentComposer, 0) }
            }
            Button({ save() }, enabled = canSave) { Text(stringResource(R.string.save)) }
        }
        if (removing) {
            // Remove (TaskRunner kind 1) deletes the filter and reloads the filters, then hides the sheet.
            val remove = TaskRunner(rule, scope, sheetState, onDismiss)
            AlertDialog({ removing = false },
                confirmButton = { TextButton({ removing = false; remove.invoke() }) { SettingsSectionContent(14).invoke(this, currentComposer, 0) } },
                dismissButton = { TextButton({ removing = false }) { SettingsSectionContent(15).invoke(this, currentComposer, 0) } },
                text = { Text(stringResource(R.string.filter_remove_body)) })
        }
    }

    private fun save() {
        val range = portRange ?: return
        val saved = FilterRule(rule.id, rule.packageName, effectiveAddress, range.first, range.second, protocol.value,
            wifi.value, mobile.value, priority ?: return)
        FirewallRepository.scope.launch {
            FirewallDatabase.saveFilter(FirewallRepository.store.writableDatabase, saved)
            FirewallRepository.settingsFlow.value = FirewallRepository.store.getFilters()
        }
        FirewallHelpers.launchAndDismiss(scope, sheetState, onDismiss)
    }
}
