package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LifecycleResumeEffect
import app.modern.firewall.R

/**
 * The main screen: the firewall's status header with its switch, today's totals (they open the
 * activity log), the keep-on card until it is dismissed, the notification onboarding while
 * notifications are not allowed, and the installed apps with their rule per network, a search, and
 * actions on all the apps the search leaves visible.
 */
object MainScreen {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun MainContent(activity: app.modern.firewall.MainActivity) {
        val context = LocalContext.current
        // The header takes the state as a Compose state of its own, following the service's.
        val firewallState = remember { mutableStateOf(FirewallStatus.state.value) }
        LaunchedEffect(Unit) { FirewallStatus.state.collect { firewallState.value = it } }
        val network = FirewallStatus.transport.collectAsState()
        val startedAt = FirewallStatus.startedAt.collectAsState()
        val alwaysOn = FirewallStatus.alwaysOn.collectAsState()
        val summary = FirewallRepository.summaryFlow.collectAsState()
        val catalog by FirewallRepository.catalogFlow.collectAsState()
        val rules by FirewallRepository.policyFlow.collectAsState()
        val keepOnDismissed = rememberSaveable { mutableStateOf(false) }
        var batteryExempt by remember { mutableStateOf(isBatteryExempt(context)) }
        var notificationsAllowed by remember { mutableStateOf(notificationsAllowed(context)) }
        LifecycleResumeEffect(Unit) {
            batteryExempt = isBatteryExempt(context)
            notificationsAllowed = notificationsAllowed(context)
            onPauseOrDispose {}
        }
        var onboardingSkipped by rememberSaveable { mutableStateOf(false) }
        var searching by rememberSaveable { mutableStateOf(false) }
        var query by rememberSaveable { mutableStateOf("") }
        val visible = catalog.orEmpty().filter { app ->
            query.isBlank() || app.label.contains(query.trim(), ignoreCase = true) || app.packageName.contains(query.trim(), ignoreCase = true)
        }
        val settingsShown = rememberSaveable { mutableStateOf(false) }
        val pinShown = rememberSaveable { mutableStateOf(false) }
        var booster by remember { mutableStateOf<TargetApp?>(null) }
        val actions = remember(activity) {
            ScreenActions { action ->
                if (action == 2 || action == 3) NavigationAction(activity, 11).invoke()
                if (action == 8) pinShown.value = true
            }
        }
        if (SettingsPage.Screens(activity, settingsShown, pinShown, actions)) return

        Scaffold(topBar = {
            TopAppBar({ Text(stringResource(R.string.app_name)) }, actions = {
                IconButton({ NavigationAction(activity, 6).invoke() }) { Icon(Icons.Rounded.Info, stringResource(R.string.advanced_title)) }
                IconButton({ NavigationAction(activity, 12).invoke() }) { Icon(Icons.Rounded.Star, stringResource(R.string.matches_title)) }
                IconButton({ settingsShown.value = true }) { Icon(Icons.Rounded.Settings, stringResource(R.string.settings_title)) }
            })
        }) { padding ->
            LazyColumn(Modifier.fillMaxSize(), contentPadding = padding) {
                item("status") { ComposableLambda(activity, firewallState, network, startedAt).invoke(this, currentComposer, 0) }
                item("totals") {
                    Spacer(Modifier.height(12.dp))
                    SettingsContent(actions, summary, 0).invoke(this, currentComposer, 0)
                }
                if (!keepOnDismissed.value) {
                    item("keepOn") {
                        KeepOnContent(batteryExempt, activity, keepOnDismissed, alwaysOn, firewallState).invoke(this, currentComposer, 0)
                    }
                }
                if (!notificationsAllowed && !onboardingSkipped) {
                    item("onboarding") {
                        Card(Modifier.fillMaxWidth().padding(start = 16.dp, top = 12.dp, end = 16.dp)) {
                            Column(Modifier.padding(16.dp)) {
                                Text(stringResource(R.string.onb_notif_body), style = MaterialTheme.typography.bodyMedium)
                                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                                    TextButton({ onboardingSkipped = true }) { section(0) }
                                    Spacer(Modifier.width(8.dp))
                                    OutlinedButton({ activity.notifyLauncher.launch(Manifest.permission.POST_NOTIFICATIONS) }) { section(1) }
                                }
                            }
                        }
                    }
                }
                item("apps") {
                    Row(Modifier.fillMaxWidth().padding(start = 20.dp, top = 16.dp, end = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                        Column(Modifier.weight(1f)) { slot(18) }
                        val searchLabel = stringResource(R.string.apps_search)
                        IconButton({ searching = !searching; if (!searching) query = "" }, Modifier.semantics { contentDescription = searchLabel }) {
                            slot(if (searching) 19 else 21)
                        }
                        var menu by remember { mutableStateOf(false) }
                        IconButton({ menu = true }) { slot(23) }
                        DropdownMenu(menu, { menu = false }) {
                            val bulk = listOf(Decision.ALLOW to (24 to 25), Decision.DENY to (26 to 27), null to (28 to 14))
                            for ((decision, labels) in bulk) {
                                DropdownMenuItem({ slot(labels.first) }, {
                                    menu = false
                                    for (app in visible) FirewallRepository.applyRule(app.packageName, null, decision)
                                }, leadingIcon = { slot(labels.second) })
                            }
                        }
                    }
                }
                if (searching) {
                    item("search") {
                        OutlinedTextField(
                            query, { query = it }, Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                            placeholder = { slot(20) }, leadingIcon = { slot(21) },
                            trailingIcon = { if (query.isNotEmpty()) IconButton({ query = "" }) { slot(22) } }, singleLine = true,
                        )
                    }
                }
                items(visible, key = { it.packageName }) { app ->
                    AppRow(activity, app, rules[app.packageName], FirewallRepository.settings.snapshot) { booster = TargetApp(app.packageName, app.label) }
                }
            }
        }
        booster?.let { app -> BoosterWidgets.boosterSheet(app) { booster = null } }
    }

    /**
     * One app: its icon and label, its rule chip per network, for a game the stats tracker follows the
     * booster ([onBoost]), and its menu (app info, reset rules).
     */
    @Composable
    private fun LazyItemScope.AppRow(activity: BaseComposeActivity, app: AppEntry, rule: AppRule?, settings: State<SettingsState>, onBoost: () -> Unit) {
        Row(Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 4.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            UiComponents.RoundedImage(app.packageName, 40f, Modifier, currentComposer, 0)
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(app.label, style = MaterialTheme.typography.bodyLarge)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (network in NetworkType.entries) {
                        ComposableLambda(network, rule, app.packageName, settings, 2).invoke(this, currentComposer, 0)
                    }
                }
            }
            if (app.packageName in TrackedHosts.HOSTS) {
                IconButton(onBoost) { Icon(BoosterIcons.booster(), stringResource(R.string.booster_title)) }
            }
            var menu by remember { mutableStateOf(false) }
            IconButton({ menu = true }) { slot(10) }
            DropdownMenu(menu, { menu = false }) {
                DropdownMenuItem({ slot(11) }, { menu = false; activity.openAppSettings(app.packageName) }, leadingIcon = { slot(12) })
                DropdownMenuItem({ slot(13) }, { menu = false; FirewallRepository.applyRule(app.packageName, null, null) }, leadingIcon = { slot(14) })
            }
        }
    }

    /** A label or icon of the menus, the search field and the top bar ([ActionMenuLambda] variant). */
    @Composable
    private fun slot(variant: Int) {
        ActionMenuLambda(variant).invoke(currentComposer, 0)
    }

    /** An onboarding button's label ([SettingsSectionContent] 0 skip, 1 allow notifications). */
    @Composable
    private fun androidx.compose.foundation.layout.RowScope.section(id: Int) {
        SettingsSectionContent(id).invoke(this, currentComposer, 0)
    }

    private fun isBatteryExempt(context: Context): Boolean =
        context.getSystemService(PowerManager::class.java)?.isIgnoringBatteryOptimizations(context.packageName) == true

    private fun notificationsAllowed(context: Context): Boolean = Build.VERSION.SDK_INT < 33 ||
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
}
