package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The settings, kept in shared preferences. [snapshot] holds the current value for the screens and
 * the policy, [getUpdates] gives it as a flow; [update] changes, saves and publishes it.
 */
class SettingsStore(context: Context, variant: Int) {
    private val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
    private val updates = MutableStateFlow(load())

    @JvmField
    val snapshot: MutableState<SettingsState> = mutableStateOf(updates.value)

    /**
     * The appearance every activity's content is drawn with ([MainContent]): kept beside the 13
     * values, in the same preferences under keys of its own.
     */
    @JvmField
    val appearance: MutableState<Appearance> = mutableStateOf(
        Appearance(
            ThemeMode.valueOf(prefs.getString("themeMode", ThemeMode.SYSTEM.name)!!),
            prefs.getBoolean("dynamicColors", false),
            prefs.getBoolean("blackBackgrounds", false),
        ),
    )

    fun current(): SettingsState = updates.value

    fun getUpdates(): SettingsUpdates = SettingsUpdates(updates)

    @Synchronized
    fun update(transform: (SettingsState) -> SettingsState): SettingsState {
        val next = transform(current())
        save(next)
        updates.value = next
        snapshot.value = next
        // Observers of the snapshot (the policy among them) hear of the change at once.
        Snapshot.sendApplyNotifications()
        return next
    }

    /** Changes, saves and shows the appearance. */
    fun updateAppearance(transform: (Appearance) -> Appearance) {
        val next = transform(appearance.value)
        prefs.edit()
            .putString("themeMode", next.mode.name)
            .putBoolean("dynamicColors", next.dynamicColors)
            .putBoolean("blackBackgrounds", next.black)
            .apply()
        appearance.value = next
    }

    /** Runs [update] later on the repository's thread. */
    fun post(transform: (SettingsState) -> SettingsState) {
        FirewallRepository.scope.launch { update(transform) }
    }

    private fun load(): SettingsState {
        val d = SettingsState()
        return SettingsState(
            startOnBoot = prefs.getBoolean("startOnBoot", d.startOnBoot),
            defaultAction = Action.valueOf(prefs.getString("defaultAction", d.defaultAction.name)!!),
            notifyRequests = prefs.getBoolean("notifyRequests", d.notifyRequests),
            boosterPackage = prefs.getString("boosterPackage", d.boosterPackage),
            bootAllowed = prefs.getBoolean("bootAllowed", d.bootAllowed),
            logRetentionDays = prefs.getInt("logRetentionDays", d.logRetentionDays),
            autostartEnabled = prefs.getBoolean("autostartEnabled", d.autostartEnabled),
            pinSet = prefs.getBoolean("pinSet", d.pinSet),
            refreshEnabled = prefs.getBoolean("refreshEnabled", d.refreshEnabled),
            appLockEnabled = prefs.getBoolean("appLockEnabled", d.appLockEnabled),
            lastRewardAt = prefs.getLong("lastRewardAt", d.lastRewardAt),
            adsPausedUntil = prefs.getLong("adsPausedUntil", d.adsPausedUntil),
            premiumToken = prefs.getString("premiumToken", d.premiumToken),
        )
    }

    private fun save(s: SettingsState) {
        prefs.edit()
            .putBoolean("startOnBoot", s.startOnBoot)
            .putString("defaultAction", s.defaultAction.name)
            .putBoolean("notifyRequests", s.notifyRequests)
            .putString("boosterPackage", s.boosterPackage)
            .putBoolean("bootAllowed", s.bootAllowed)
            .putInt("logRetentionDays", s.logRetentionDays)
            .putBoolean("autostartEnabled", s.autostartEnabled)
            .putBoolean("pinSet", s.pinSet)
            .putBoolean("refreshEnabled", s.refreshEnabled)
            .putBoolean("appLockEnabled", s.appLockEnabled)
            .putLong("lastRewardAt", s.lastRewardAt)
            .putLong("adsPausedUntil", s.adsPausedUntil)
            .putString("premiumToken", s.premiumToken)
            .apply()
    }
}

/** The settings as a flow, for what follows them outside the screens. */
class SettingsUpdates(@JvmField val flow: kotlinx.coroutines.flow.StateFlow<SettingsState>)

/** The appearance: the theme [mode], dynamic colours (Android 12 and later) and [black] backgrounds. */
data class Appearance(val mode: ThemeMode, val dynamicColors: Boolean, val black: Boolean)
