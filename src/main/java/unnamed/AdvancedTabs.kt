package unnamed

import android.app.NotificationManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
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

/** The advanced screen's tabs: the activity log, the pending requests and the filters. */
object AdvancedTabs {
    /**
     * The activity log ([FirewallRepository.logFlow]) with today's totals: searched by [query] while
     * [searching], narrowed to the app in [app] (a tap on an entry) and back to all apps; [asking]
     * opens the clear dialog, whose Clear runs [FirewallTask] variant 1.
     */
    @Composable
    fun ActivityLog(searching: MutableState<Any?>, query: MutableState<Any?>, asking: MutableState<Any?>, app: MutableState<Any?>) {
        val log by FirewallRepository.logFlow.collectAsState()
        val summary by FirewallRepository.summaryFlow.collectAsState()
        val text = (query.value as String).trim()
        val selected = app.value as String?
        val shown = log.filter { entry ->
            (selected == null || entry.packageName == selected) && (text.isEmpty() ||
                FirewallRepository.getAppLabel(entry.packageName).contains(text, ignoreCase = true) ||
                entry.packageName.contains(text, ignoreCase = true) || entry.addr.contains(text) ||
                entry.host?.contains(text, ignoreCase = true) == true)
        }
        Column(Modifier.fillMaxSize()) {
            if (searching.value == true) {
                OutlinedTextField(query.value as String, { query.value = it }, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                    placeholder = { ActionMenuLambda(5).invoke(currentComposer, 0) }, leadingIcon = { ActionMenuLambda(6).invoke(currentComposer, 0) },
                    singleLine = true)
            }
            Row(Modifier.fillMaxWidth().padding(start = 20.dp, top = 8.dp, end = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.activity_today, summary.allowed, summary.denied), Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                if (selected != null) {
                    Text(FirewallRepository.getAppLabel(selected), style = MaterialTheme.typography.labelLarge)
                    IconButton({ app.value = null }) { ActionMenuLambda(7).invoke(currentComposer, 0) }
                }
            }
            if (shown.isEmpty()) {
                UiComponents.InfoCard(Icons.Rounded.Info, stringResource(R.string.activity_empty_title),
                    stringResource(R.string.activity_empty_body), Modifier, currentComposer, 0, 0)
            } else {
                LazyColumn(Modifier.fillMaxSize()) { LambdaHolder(0, shown, app).invoke(this) }
            }
        }
        if (asking.value == true) {
            AlertDialog({ asking.value = false },
                confirmButton = {
                    TextButton({
                        asking.value = false
                        FirewallRepository.scope.launch(block = FirewallTask(2, null, 1) as suspend CoroutineScope.() -> Unit)
                    }) { SettingsSectionContent(12).invoke(this, currentComposer, 0) }
                },
                dismissButton = { TextButton({ asking.value = false }) { SettingsSectionContent(13).invoke(this, currentComposer, 0) } },
                title = { ActionMenuLambda(8).invoke(currentComposer, 0) },
                text = { ActionMenuLambda(3).invoke(currentComposer, 0) })
        }
    }

    /**
     * The pending requests ([FirewallRepository.requestsFlow]) under their hint, each with Details,
     * Block and Allow; Clear runs [FirewallTask] variant 4.
     */
    @Composable
    fun Requests() {
        val requests by FirewallRepository.requestsFlow.collectAsState()
        if (requests.isEmpty()) {
            UiComponents.InfoCard(Icons.Rounded.Info, stringResource(R.string.requests_empty_title),
                stringResource(R.string.requests_empty_body), Modifier, currentComposer, 0, 0)
            return
        }
        val handler = remember { RowHandler { request, allowed -> decide(request.packageName, allowed) } }
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(vertical = 8.dp)) {
            LambdaHolder(23, requests, handler).invoke(this)
            item {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton({ FirewallRepository.scope.launch(block = FirewallTask(2, null, 4) as suspend CoroutineScope.() -> Unit) }) {
                        SettingsSectionContent(12).invoke(this, currentComposer, 0)
                    }
                }
            }
        }
    }

    /**
     * A request's Allow or Block: sets the app's rule as the notification's buttons do
     * ([FirewallRepository.setPackageAllowed]), cancels its notification, and takes the request
     * off the list.
     */
    fun decide(packageName: String, allowed: Boolean) {
        FirewallRepository.setPackageAllowed(packageName, allowed)
        val context = FirewallRepository.appContext
        context.getSystemService(NotificationManager::class.java)!!.cancel("request", packageName.hashCode())
        FirewallRepository.scope.launch {
            FirewallRepository.store.deleteRequests(packageName)
            FirewallRepository.requestsFlow.value = FirewallRepository.store.getPending()
        }
    }

    /**
     * The filters ([FirewallRepository.settingsFlow]) checked before the app rules (owner ""), each
     * app's own ones (owner its package, for its Custom rule) and those after the app rules ("@post"),
     * with the order card; a tap on a filter or on Add opens the editor sheet.
     */
    @Composable
    fun Filters() {
        val filters by FirewallRepository.settingsFlow.collectAsState()
        val rules by FirewallRepository.policyFlow.collectAsState()
        var editing by remember { mutableStateOf<FilterRule?>(null) }
        // Between the two: each app's own filters, for every app that has some or a Custom rule on a network.
        val apps = (filters.map { it.packageName } + rules.values.filter { Decision.CUSTOM == it.wifi || Decision.CUSTOM == it.mobile }
            .map { it.packageName }).distinct().minus(listOf("", "@post")).sortedBy { FirewallRepository.getAppLabel(it) }
        LazyColumn(Modifier.fillMaxSize()) {
            item { Card(Modifier.fillMaxWidth().padding(16.dp)) { SettingsSectionContent(11).invoke(this, currentComposer, 0) } }
            for ((owner, sections) in listOf("" to (7 to 8)) + apps.map { it to null } + listOf("@post" to (9 to 10))) {
                if (sections == null) {
                    item { UiComponents.SectionHeader(FirewallRepository.getAppLabel(owner), null, null, currentComposer, 0, 6) }
                } else {
                    item { SettingsSectionContent(sections.first).invoke(this, currentComposer, 0) }
                    item { SettingsSectionContent(sections.second).invoke(this, currentComposer, 0) }
                }
                items(filters.filter { it.packageName == owner }, key = { it.id }) { filter -> FilterRow(filter) { editing = filter } }
                item {
                    TextButton({ editing = FilterRule(0, owner, "*", 0, 0, Protocol.ANY, false, false, 0) }, Modifier.padding(start = 8.dp)) {
                        Icon(Icons.Rounded.Add, null)
                        Spacer(Modifier.width(6.dp))
                        Text(stringResource(R.string.filter_add))
                    }
                }
                item { SettingsSectionContent(6).invoke(this, currentComposer, 0) }
            }
        }
        editing?.let { rule -> FirewallHelpers.renderFilterEditor(rule, { editing = null }, currentComposer, 0) }
    }

    /** One filter: its address, ports and protocol, and what it does on each network. */
    @Composable
    private fun FilterRow(filter: FilterRule, onEdit: () -> Unit) {
        Row(Modifier.fillMaxWidth().clickable(onClick = onEdit).padding(horizontal = 20.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(filter.address, style = MaterialTheme.typography.bodyLarge)
                Text((if (filter.anyPort()) stringResource(R.string.filter_any_port) else filter.ports) + " · " + filter.proto.label,
                    style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                for (network in NetworkType.entries) {
                    UiComponents.RuleChip(network, if (filter.allows(network)) Decision.ALLOW else Decision.DENY, null, onEdit, currentComposer, 0)
                }
            }
        }
    }
}
