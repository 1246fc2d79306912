package unnamed

import androidx.compose.runtime.MutableState
import app.modern.firewall.AdvancedActivity

/** The advanced screen's handler (kind 0): the tab the intent asked for was taken; it is not asked again. */
class TabClickHandler(private val activity: AdvancedActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (activity.tabState as MutableState<Tab?>).value = null
    }
}
