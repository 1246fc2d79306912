package unnamed

import android.net.ConnectivityManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/** The end of a network watch effect: unregisters the callback the effect registered. */
class DisposeHandle(
    scope: DisposableEffectScope,
    private val connectivityManager: ConnectivityManager,
    private val callback: ConnectivityManager.NetworkCallback,
) : DisposableEffectResult {
    override fun dispose() {
        runCatching { connectivityManager.unregisterNetworkCallback(callback) }
    }
}
