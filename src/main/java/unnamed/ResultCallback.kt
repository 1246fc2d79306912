package unnamed

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.modern.firewall.R
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

/**
 * The answers of the activity's four launchers: 0 the notification permission (nothing to do: the
 * screen reads the permission itself when it resumes), 1 the VPN consent (granted starts the firewall, refused reports
 * error_no_consent), 2 the battery launcher (nothing to do: the screen reads the exemption itself),
 * 3 the import picker (imports the picked file, merging or replacing as [BaseComposeActivity.pendingImport] says).
 */
class ResultCallback(private val activity: BaseComposeActivity, private val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            1 -> if ((result as ActivityResult).resultCode == Activity.RESULT_OK) {
                ActivityAction(0, activity).invoke()
            } else {
                FirewallStatus.reportError(activity.getString(R.string.error_no_consent))
            }
            0, 2 -> {}
            else -> {
                val uri = result as Uri? ?: return
                val replace = activity.pendingImport
                activity.lifecycleScope.launch {
                    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                        BaseComposeActivity.importConfig(activity, uri, replace, continuation)
                    }
                }
            }
        }
    }
}
