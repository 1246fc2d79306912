package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.modern.firewall.R

/**
 * The main screen's settings page, from the pieces the first commit gives ([SettingsSectionContent]
 * 16-28: section headers, version, update item, other apps, about text, import dialog buttons): the
 * appearance and the default action ([SettingsChoices]); the switches [UpdateFlagAction] sets, kept
 * through the settings store; the ad-free reward; the app lock and its PIN; import (merge or replace),
 * export and removal of orphan rules; the version, the update item, the links and the about text. The
 * link whose address the source leaves empty ([NavigationAction] 4) is left out.
 */
object SettingsPage {
    /**
     * What covers the main screen, first to last: the PIN set or change flow ([actions] 8 opens it), the
     * settings page. Returns whether one is shown.
     */
    @JvmStatic
    @Composable
    fun Screens(activity: BaseComposeActivity, settingsShown: MutableState<Boolean>, pinShown: MutableState<Boolean>, actions: ScreenActions): Boolean {
        val settings by FirewallRepository.settings.snapshot
        when {
            pinShown.value -> {
                BackHandler { pinShown.value = false }
                PinPage(remember { PinState(if (settings.pinSet) 0 else 1, true) }, pinShown)
            }
            settingsShown.value -> {
                BackHandler { settingsShown.value = false }
                Page(activity, actions) { settingsShown.value = false }
            }
            else -> return false
        }
        return true
    }

    /** The PIN screen ([ComposableLambda] kind 4) for [state]'s flow; its end sets [shown] false. */
    @Composable
    fun PinPage(state: PinState, shown: MutableState<Boolean>) {
        val error = remember { mutableStateOf<Int?>(null) }
        val newPin = remember { mutableStateOf<String?>(null) }
        Scaffold { padding -> ComposableLambda(state, error, newPin, shown).invoke(padding, currentComposer, 0) }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun Page(activity: BaseComposeActivity, actions: ScreenActions, onBack: () -> Unit) {
        val scope = rememberCoroutineScope()
        val settings by FirewallRepository.settings.snapshot
        var importing by remember { mutableStateOf(false) }
        Scaffold(topBar = {
            TopAppBar({ Text(stringResource(R.string.settings_title)) }, navigationIcon = {
                IconButton(onBack) { ActionMenuLambda(17).invoke(currentComposer, 0) }
            })
        }) { padding ->
            LazyColumn(Modifier.fillMaxSize(), contentPadding = padding) {
                item { section(16) }
                with(SettingsChoices) { appearance() }
                item { section(17) }
                item { SettingsChoices.DefaultAction(settings) }
                item { SwitchItem(stringResource(R.string.settings_start_on_boot), settings.startOnBoot, 1) }
                item { SwitchItem(stringResource(R.string.settings_boot_allowed), settings.bootAllowed, 3) }
                item { section(18) }
                item { ActionItem(Icons.Rounded.Star, stringResource(R.string.settings_ad_free)) { activity.showRewardedAd() } }
                item { section(19) }
                item { SwitchItem(stringResource(R.string.settings_notify_requests), settings.notifyRequests, 2) }
                item { section(20) }
                item { SwitchItem(stringResource(R.string.settings_app_lock), settings.appLockEnabled, 4) }
                item { SettingsContent(actions, FirewallRepository.settings.snapshot, 2).invoke(this, currentComposer, 0) }
                item { section(21) }
                item { ActionItem(Icons.Rounded.Share, stringResource(R.string.settings_import)) { importing = true } }
                item { ActionItem(Icons.Rounded.Share, stringResource(R.string.settings_export)) { DataActions.export(activity, scope) } }
                item { ActionItem(Icons.Rounded.Delete, stringResource(R.string.settings_orphans)) { DataActions.removeOrphans(activity, scope) } }
                item { section(22) }
                item { section(23) }
                item { section(24) }
                item { SwitchItem(stringResource(R.string.settings_auto_update), settings.refreshEnabled, 0) }
                item { ActionItem(Icons.Rounded.Info, stringResource(R.string.settings_website)) { NavigationAction(activity, 3).invoke() } }
                item { ActionItem(Icons.Rounded.Info, stringResource(R.string.settings_channel)) { NavigationAction(activity, 5).invoke() } }
                item { section(25) }
                item { ActionItem(Icons.Rounded.Star, stringResource(R.string.settings_other_app)) { NavigationAction(activity, 7).invoke() } }
                item { section(26) }
                item { section(27) }
            }
        }
        if (importing) {
            AlertDialog(
                { importing = false },
                confirmButton = { TextButton({ importing = false; activity.launchImport(false) }) { SettingsSectionContent(28).invoke(this, currentComposer, 0) } },
                dismissButton = { TextButton({ importing = false; activity.launchImport(true) }) { SettingsSectionContent(29).invoke(this, currentComposer, 0) } },
                title = { Text(stringResource(R.string.settings_import)) },
            )
        }
    }

    /** A piece of the page from [SettingsSectionContent]. */
    @Composable
    private fun LazyItemScope.section(id: Int) {
        SettingsSectionContent(id).invoke(this, currentComposer, 0)
    }

    /** A switch of the page: it shows [checked] and saves a change through [UpdateFlagAction] [kind]. */
    @Composable
    private fun SwitchItem(title: String, checked: Boolean, kind: Int) {
        @Suppress("UNCHECKED_CAST")
        val onChange = { value: Boolean -> FirewallRepository.settings.update(UpdateFlagAction(kind, value) as (SettingsState) -> SettingsState); Unit }
        SettingsChoices.ToggleItem(title, checked, onChange)
    }

    /** An item of the page that runs [onClick]. */
    @Composable
    private fun ActionItem(icon: ImageVector, title: String, onClick: () -> Unit) {
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
            Spacer(Modifier.width(16.dp))
            Text(title, style = MaterialTheme.typography.bodyLarge)
        }
    }
}
