// Adapter: androidx.activity's enableEdgeToEdge(statusBarStyle, navigationBarStyle)
// as R8 left the call ($default mask; both styles defaulted when its low two bits are set).
package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge

object EdgeToEdge {
    @JvmStatic
    fun enableDefault(activity: ComponentActivity, statusBarStyle: SystemBarStyle?, mask: Int) {
        if (passed(mask, 0) && statusBarStyle != null) activity.enableEdgeToEdge(statusBarStyle) else activity.enableEdgeToEdge()
    }
}
