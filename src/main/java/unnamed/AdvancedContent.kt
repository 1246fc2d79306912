package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.modern.firewall.AdvancedActivity
import app.modern.firewall.R

/**
 * The advanced screen: the firewall's status header with its switch ([ComposableLambda] 3), and the
 * tabs activity log, requests and filters ([AdvancedTabs]). The activity log's top-bar actions
 * (search, clear) are [ComposableLambda] 0. It opens on [tab] when the intent named one, and then
 * calls [onTabShown]; a later intent with a tab switches to it.
 */
object AdvancedContent {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun Content(activity: AdvancedActivity, tab: Tab?, onTabShown: () -> Unit) {
        var selected by rememberSaveable { mutableIntStateOf(tab?.ordinal ?: 0) }
        LaunchedEffect(tab) {
            if (tab != null) {
                selected = tab.ordinal
                onTabShown()
            }
        }
        val searching = rememberSaveable { mutableStateOf<Any?>(false) }
        val query = rememberSaveable { mutableStateOf<Any?>("") }
        val asking = remember { mutableStateOf<Any?>(false) }
        val app = rememberSaveable { mutableStateOf<Any?>(null) }
        val log = FirewallRepository.logFlow.collectAsState()
        val state = FirewallStatus.state.collectAsState()
        val network = FirewallStatus.transport.collectAsState()
        val startedAt = FirewallStatus.startedAt.collectAsState()

        Scaffold(topBar = {
            TopAppBar(
                { Text(stringResource(R.string.advanced_title)) },
                navigationIcon = { IconButton(activity::finish) { ActionMenuLambda(17).invoke(currentComposer, 0) } },
                actions = { if (selected == 0) ComposableLambda(searching, query, asking, log, 0).invoke(this, currentComposer, 0) },
            )
        }) { padding ->
            Column(Modifier.fillMaxSize().padding(padding)) {
                ComposableLambda(activity, state, network, startedAt, 3).invoke(this, currentComposer, 0)
                PrimaryTabRow(selected) {
                    Tab(selected == 0, { selected = 0 }, text = { ActionMenuLambda(2).invoke(currentComposer, 0) })
                    Tab(selected == 1, { selected = 1 }, text = { Text(stringResource(R.string.tab_requests)) })
                    Tab(selected == 2, { selected = 2 }, text = { Text(stringResource(R.string.tab_filters)) })
                }
                when (selected) {
                    0 -> AdvancedTabs.ActivityLog(searching, query, asking, app)
                    1 -> AdvancedTabs.Requests()
                    else -> AdvancedTabs.Filters()
                }
            }
        }
    }
}
