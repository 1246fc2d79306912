package unnamed

import android.content.Context
import android.net.wifi.WifiManager

/** The Wi-Fi connection's signal in dBm and its frequency in MHz; null where the system knows none. */
data class WifiStatus(@JvmField val rssi: Int?, @JvmField val frequency: Int?) {
    companion object {
        /** What WifiManager reports for the current connection (-127 dBm and -1 MHz stand for unknown). */
        @Suppress("DEPRECATION")
        @JvmStatic
        fun read(context: Context): WifiStatus {
            val info = context.getSystemService(WifiManager::class.java)?.connectionInfo ?: return WifiStatus(null, null)
            return WifiStatus(info.rssi.takeIf { it > -127 }, info.frequency.takeIf { it > 0 })
        }
    }
}
