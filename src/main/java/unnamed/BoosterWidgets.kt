package unnamed

import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.PowerManager
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LifecycleResumeEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/** Home-screen widgets that follow the settings (the app declares none), and the booster sheet. */
object BoosterWidgets {
    @JvmStatic
    fun bindUpdates(updates: Flow<SettingsState>, context: Context) {}

    private val customIcon by lazy { PlaceholderIcon.build("Rounded.Tune") }

    /** The icon of a custom rule (the app's own filters decide). */
    @JvmStatic
    fun customIcon(): ImageVector = customIcon

    /** The matches screen. Its list of game matches is a later issue's; for now it is an empty column. */
    @JvmStatic
    @Composable
    fun MatchesContent(onClose: () -> Unit) {
        Column(Modifier.fillMaxSize()) {}
    }

    /** The booster for [app] in a modal bottom sheet; [onDismiss] runs when it closes, after a boost too. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun boosterSheet(app: TargetApp, onDismiss: () -> Unit) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ModalBottomSheet(onDismiss, sheetState = sheetState) { BoosterContent(app, sheetState, onDismiss) }
    }

    /**
     * The sheet's content ([BoosterSheet]) with what it shows: the device's checks, read each time the
     * screen resumes; the boost state from the settings and the running service; the app's last
     * stored match and a ping test to its server, run again on "ping again".
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ColumnScope.BoosterContent(app: TargetApp, sheetState: SheetState, onBoosted: () -> Unit) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val device = remember { mutableStateOf<DeviceChecks?>(null) }
        val networkType = remember { mutableStateOf<NetworkType?>(null) }
        LifecycleResumeEffect(context) {
            val read = DeviceChecks.read(context)
            device.value = read
            networkType.value = read.network
            onPauseOrDispose {}
        }
        val settings by FirewallRepository.settings.snapshot
        val state by FirewallStatus.state.collectAsState()
        val selected by FirewallStatus.selectedPackage.collectAsState()
        val matches by FirewallRepository.matchesFlow.collectAsState()
        val active = state == FirewallState.RUNNING && selected == app.packageName
        val pending = !active && settings.boosterPackage == app.packageName
        val lastMatch = matches.firstOrNull { it.packageName == app.packageName }
        val pingResult = remember { mutableStateOf<Result<PingStats>?>(null) }
        val pingRunner = remember { mutableIntStateOf(0) }
        val boosting = remember { mutableStateOf(false) }
        LaunchedEffect(lastMatch?.host, pingRunner.intValue) {
            val host = lastMatch?.host ?: return@LaunchedEffect
            pingResult.value = null
            pingResult.value = withContext(Dispatchers.IO) { runCatching { PingScheduler.measure(host, 4) } }
        }
        val checks = device.value
        BoosterSheet(active, pending, checks?.batterySaver ?: false, context, checks?.thermal ?: 0, checks != null,
            checks?.wifi ?: WifiStatus(null, null), checks?.bluetooth ?: false, lastMatch, scope, app, sheetState, onBoosted,
            networkType, pingResult, pingRunner, boosting).invoke(this, currentComposer, 0)
    }

    /**
     * The device as the booster checks it: battery saver and thermal status (PowerManager), the
     * default network (cellular is mobile, any other transport Wi-Fi, none offline), the Wi-Fi
     * connection and whether Bluetooth is on.
     */
    class DeviceChecks(
        @JvmField val batterySaver: Boolean, @JvmField val thermal: Int, @JvmField val network: NetworkType?,
        @JvmField val wifi: WifiStatus, @JvmField val bluetooth: Boolean,
    ) {
        companion object {
            @JvmStatic
            fun read(context: Context): DeviceChecks {
                val power = context.getSystemService(PowerManager::class.java)!!
                val connectivity = context.getSystemService(ConnectivityManager::class.java)
                val capabilities = connectivity?.getNetworkCapabilities(connectivity.activeNetwork)
                val network = when {
                    capabilities == null -> null
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.MOBILE
                    else -> NetworkType.WIFI
                }
                val bluetooth = context.getSystemService(BluetoothManager::class.java)?.adapter?.isEnabled == true
                return DeviceChecks(power.isPowerSaveMode, power.currentThermalStatus, network, WifiStatus.read(context), bluetooth)
            }
        }
    }
}
