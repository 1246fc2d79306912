package unnamed

import android.net.ConnectivityManager
import android.net.Network
import androidx.compose.runtime.MutableState

/** Kind 0: follows whether a Wi-Fi network (the callback's request) is up, in [connected]. */
class NetworkWatcher(@JvmField val kind: Int, private val connected: MutableState<Boolean>) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        connected.value = true
    }

    override fun onLost(network: Network) {
        connected.value = false
    }
}
