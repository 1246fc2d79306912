/*
 * Hosts the app's Compose screen and the actions it triggers: starting and stopping the firewall
 * service, putting a rewarded ad in front of the start, importing a configuration file, and
 * opening system settings pages. toggleFirewall reads FirewallStatus, AdManager and the repository
 * settings, and shares AdManager.pendingAction and lastRequestAt with the ad flow. onStart and
 * onStop keep the shared AppLock.startedCount, so the lock and update checks react to the first
 * start and the last stop rather than to each activity. importConfig is a coroutine step function
 * that reads the file on the caller and counts imported entries on FirewallRepository.dispatcher.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.ComponentActivity
import app.modern.firewall.R
import app.modern.firewall.engine.FirewallService

abstract class BaseComposeActivity : ComponentActivity(), FirewallController {
    override fun toggleFirewall() {
        // Ordinal 0 takes the start path below. Ordinals 1 and 2 send a STOP action to
        // FirewallService, and any other ordinal throws.
        val ordinal = FirewallStatus.state.value.ordinal
        if (ordinal != 0) {
            if (ordinal != 1 && ordinal != 2) {
                throw NoWhenBranchMatchedException()
            }
            startService(Intent(this, FirewallService::class.java)
                .setAction("app.modern.firewall.action.STOP"))
            return
        }
        // The start is wrapped as an action so it can either run now or be stored in
        // AdManager.pendingAction while the rewarded ad is shown.
        val start = ActivityAction(2, this)
        val now = SystemClock.elapsedRealtime()
        val lastRequest = AdManager.lastRequestAt
        // A null lastRequestAt skips the check. With lastRequest 10,000 and now 11,500, the gap of
        // 1,500 ms is inside 0..2,000, so the call returns without starting.
        if (lastRequest != null) {
            val sinceRequest = now - lastRequest
            // A second request within two seconds of the last one is ignored.
            if (0L <= sinceRequest && sinceRequest < 2001L) {
                return
            }
        }
        // The ad is shown only when all of these hold: ads are available and one is loaded, no
        // premium token is stored, the app is not locked, the ad pause time has passed, and the
        // last ad was shown at least an hour ago by elapsedRealtime. The last reward must also be
        // at least an hour old by wall clock, and the ad must report ready. Failing any of them
        // falls through to starting directly.
        val rewarded = AdManager.rewardedAd
        if (AdManager.isAvailable() && rewarded != null) {
            if (FirewallRepository.instance().settings().premiumToken == null) {
                val lastReward = FirewallRepository.instance().settings().lastRewardAt
                // A stored reward time of zero or less counts as no reward, so the one-hour reward
                // check passes.
                val lastRewardAt: Long? = if (lastReward <= 0L) null else lastReward
                if (!(AppLock.locked.value as Boolean) &&
                    System.currentTimeMillis() >= FirewallRepository.instance().settings().adsPausedUntil
                ) {
                    val lastShown = AdManager.lastShownAt
                    if (lastShown == null || now - lastShown >= 3600000L) {
                        val currentTime = System.currentTimeMillis()
                        if (lastRewardAt == null || currentTime - lastRewardAt >= 3600000L) {
                            // pendingAction and lastRequestAt are set before isReady is checked.
                            // If the ad is not ready, the code below clears them again, so they
                            // stay set only when the ad is shown.
                            AdManager.pendingAction = start
                            AdManager.lastRequestAt = now
                            if ((rewarded.isReady as NoArgFunction).invoke() as Boolean) {
                                (rewarded.show as OneArgFunction).invoke(this)
                                return
                            }
                        }
                    }
                }
            }
        }
        // Clearing both fields leaves no stale action for a later ad and keeps the next tap from
        // being throttled.
        AdManager.pendingAction = null
        AdManager.lastRequestAt = null
        start.invoke()
    }

    abstract fun onLaunchResult(result: Int, data: ComposerHandle)

    /**
     * Shows the ad-free slot when it exists and reports ready. Otherwise it asks that slot to
     * load, which does nothing when the slot is null, and a toast says it is unavailable.
     */
    fun showRewardedAd() {
        val activity = this
        var shown = false
        val slot = AdManager.adFreeAd
        if (slot != null && (slot.isReady as NoArgFunction).invoke() as Boolean) {
            (slot.show as OneArgFunction).invoke(activity)
            shown = true
        }
        if (!shown) {
            AdManager.adFreeAd?.load()
        }
        if (!shown) {
            Toast.makeText(activity, activity.getString(R.string.ad_free_unavailable), Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        @JvmField
        val DEFAULT_TAB = 0

        /** Reads the picked file, imports its text on [FirewallRepository.dispatcher] and toasts the outcome. */
        @JvmStatic
        fun importConfig(activity: BaseComposeActivity, uri: Uri, replace: Boolean, continuation: ContinuationFrame): Any? {
            val frame: ImportFrame
            // A label carrying the Int.MIN_VALUE bit marks a frame being resumed: the bit is
            // removed and the frame is reused with its saved context and label. Any other
            // continuation gets a new ImportFrame.
            if (continuation is ImportFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label -= Int.MIN_VALUE
                frame = continuation
            } else {
                frame = ImportFrame(activity, uri, replace, continuation)
            }
            val label = frame.label
            if (label != 0 && label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // A failed result on first entry is rethrown here, outside runCatching, so it escapes
            // instead of becoming the failure toast.
            if (label == 0) {
                ResultKit.throwIfFailure(frame.result)
            }
            // Any exception inside becomes the import_failed message: a null input stream hitting
            // !!, a read error, or a failed job result on resume. Because runCatching is inline,
            // returning the suspended marker leaves importConfig itself, and no toast is shown
            // until the resumed call.
            val report: String = runCatching {
                var result = frame.result
                val context: Context
                if (label == 1) {
                    context = frame.context
                    ResultKit.throwIfFailure(result)
                } else {
                    val text = activity.contentResolver.openInputStream(uri)!!
                        .use { s -> String(s.readBytes(), Charsets.UTF_8) }
                    frame.context = activity
                    // Context and label 1 are saved before switching to FirewallRepository.dispatcher, so
                    // the resumed call goes straight to building the report.
                    frame.label = 1
                    result = CoreKit.runWithContext(FirewallRepository.dispatcher, ImportJob(text, replace, null), frame)
                    val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                    if (result === suspended) return suspended
                    context = activity
                }
                // The job's result is the imported count. For 3, the plural import_done is
                // formatted with 3 as both quantity and argument.
                val imported = (result as Number).toInt()
                context.resources.getQuantityString(R.plurals.import_done, imported, imported)
            }.getOrElse { activity.getString(R.string.import_failed) }
            Toast.makeText(activity, report, Toast.LENGTH_SHORT).show()
            return Unit
        }
    }

    // Launchers are registered in this order.
    @JvmField
    val notifyLauncher = registerForResult(ResultContract(3), ResultCallback(this, 0))

    /**
     * Each launcher pairs a ResultContract number with its own ResultCallback index, 0 to 3 in
     * field order. As property initializers, all four registrations run during construction,
     * before onCreate.
     */
    @JvmField
    val vpnLauncher = registerForResult(ResultContract(2), ResultCallback(this, 1))

    @JvmField
    val batteryLauncher = registerForResult(ResultContract(0), ResultCallback(this, 2))

    @JvmField
    val importPicker = registerForResult(ResultContract(1), ResultCallback(this, 3))

    /**
     * Holds the replace flag of the latest launchImport call. It is written before the picker
     * opens, so it is already set when the picker returns.
     */
    @JvmField
    var pendingImport = false

    /** Opens the import picker for JSON or text files, remembering [replace] for the import. */
    fun launchImport(replace: Boolean) {
        pendingImport = replace
        runCatching { importPicker.launch(arrayOf("application/json", "text/plain", "*/*")) }
    }

    /** Opens the system details page of the given package. */
    fun openAppSettings(packageName: String) {
        // A failure to open the page is ignored with no message, which makes this the silent last
        // step of requestBatteryExemption.
        runCatching {
            startActivity(Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", packageName, null)))
        }
    }

    /** Opens the system VPN settings page, with a toast when that fails. */
    fun openVpnSettings() {
        runCatching { startActivity(Intent(android.provider.Settings.ACTION_VPN_SETTINGS)) }
            .onFailure {
                Toast.makeText(this, getString(R.string.error_open_settings), Toast.LENGTH_SHORT).show()
            }
    }

    /**
     * Opens the system battery-optimization exemption flow, falling back to the settings page and
     * then to the app's details page.
     */
    fun requestBatteryExemption() {
        @Suppress("TooGenericExceptionCaught")
        val direct = runCatching {
            startActivity(Intent(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.fromParts("package", packageName, null)))
        }
        // Each fallback runs only when the step before it threw: first the direct request, then
        // the general optimization list, then openAppSettings.
        if (direct.isFailure) {
            direct
                .onFailure {
                    runCatching { startActivity(Intent(android.provider.Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)) }
                        .onFailure { openAppSettings(packageName) }
                }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        EdgeToEdge.enableDefault(this, null, 3)
        val content = MainContent(this)
        val block = ComposableBlock(-763861562, content, true)
        // If the content view's first child is already a ComposeHostView, its content is replaced
        // in place and no new view or owner tags are set up.
        val existing = window.decorView.findViewById<ViewGroup>(android.R.id.content)
            .getChildAt(0) as? ComposeHostView
        if (existing != null) {
            existing.setParentCompositionContext(null)
            existing.setContent(block)
            return
        }
        val hostView = ComposeHostView(this)
        hostView.setParentCompositionContext(null)
        hostView.setContent(block)
        val decorView = window.decorView
        // Lifecycle, view-model and saved-state owners are put on the decor view only where none
        // is set. This happens before setContentView attaches the host, so the host can find them
        // up the view tree.
        if (LifecycleTree.findOwner(decorView) == null) {
            LifecycleTree.setOwner(decorView, this)
        }
        if (ViewModelTree.findOwner(decorView) == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this)
        }
        if (SavedStateTree.findOwner(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this)
        }
        setContentView(hostView, ContentDefaults.LAYOUT_PARAMS)
    }

    final override fun onResume() {
        super.onResume()
        // Ads load only when no premium token is stored. The ad-free ad then always loads, but the
        // rewarded ad loads only once the ad pause time has passed.
        if (AdManager.isAvailable()) {
            if (FirewallRepository.instance().settings().premiumToken == null) {
                AdManager.adFreeAd?.load()
                if (System.currentTimeMillis() >= FirewallRepository.instance().settings().adsPausedUntil) {
                    AdManager.rewardedAd?.load()
                }
            }
        }
        val settings = FirewallRepository.instance().settings()
        if (settings.refreshEnabled && settings.premiumToken == null) {
            // Reading the field makes sure the refresh defaults holder is initialized.
            val refreshDefaults = ApkUpdater
            // With lastRun 1,000,000 ms and now 22,600,000 ms, the gap is exactly 21,600,000, so
            // the check runs. A null lastRun means no check has been recorded yet.
            val now = SystemClock.elapsedRealtime()
            val lastRun = ApkUpdater.lastCheckElapsedTime
            // Refreshes at most every six hours.
            if (lastRun == null || now - lastRun >= 21600000L) {
                ApkUpdater.checkForUpdate(false)
            }
        }
    }

    final override fun onStart() {
        super.onStart()
        // The post-increment compares the old count, so this branch runs only when the count was
        // 0. The very first start in the process copies appLockEnabled into locked. After that,
        // locking needs the setting on and more than 60,000 ms since the last stop: stopped at
        // 100,000 and started at 170,000 gives 70,000, which locks. This branch never unlocks.
        if (AppLock.startedCount++ == 0) {
            val lockEnabled = FirewallRepository.instance().settings().appLockEnabled
            if (AppLock.firstStart) {
                AppLock.firstStart = false
                AppLock.locked.value = lockEnabled
            } else if (SystemClock.elapsedRealtime() - AppLock.lastStopAt > 60000L && lockEnabled) {
                AppLock.locked.value = true
            }
        }
        getSystemService(NotificationManager::class.java).cancel(4)
    }

    final override fun onStop() {
        super.onStop()
        // The pre-decrement yields the new count, so lastStopAt is recorded when the count drops
        // to 0, and onStart measures the lock gap from it.
        if (--AppLock.startedCount == 0) {
            AppLock.lastStopAt = SystemClock.elapsedRealtime()
        }
        // showUpdate(true) runs only when the count is no longer positive.
        if (AppLock.startedCount > 0) {
            return
        }
        ApkUpdater.showUpdate(true)
    }
}
