package unnamed

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.VpnService
import android.os.Build
import androidx.core.content.ContextCompat
import app.modern.firewall.engine.FirewallService

/**
 * The steps of the firewall start from an activity. Kind 2 is the whole start: it asks for the
 * notification permission when that is not granted ([BaseComposeActivity.notifyLauncher]; the
 * firewall runs without it) and goes on with kind 1: VPN consent when the system asks for it
 * ([BaseComposeActivity.vpnLauncher], whose answer goes on with kind 0), else kind 0: start
 * [FirewallService].
 */
class ActivityAction(private val kind: Int, private val activity: BaseComposeActivity) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> {
                if (Build.VERSION.SDK_INT >= 33 &&
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
                ) {
                    activity.notifyLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
                ActivityAction(1, activity).invoke()
            }
            1 -> {
                val consent = VpnService.prepare(activity)
                if (consent != null) activity.vpnLauncher.launch(consent) else ActivityAction(0, activity).invoke()
            }
            else -> ContextCompat.startForegroundService(activity, Intent(activity, FirewallService::class.java))
        }
    }
}
