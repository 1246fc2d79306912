package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.modern.firewall.AdvancedActivity

/**
 * The advanced screen. Its tabs (activity, requests) are a later issue's; for now it shows the
 * firewall's status header ([ComposableLambda] kind 3) and nothing else.
 */
object AdvancedContent {
    @JvmStatic
    @Composable
    fun Content(activity: AdvancedActivity, tab: Tab?, onTabShown: () -> Unit) {
        val state = FirewallStatus.state.collectAsState()
        val network = FirewallStatus.transport.collectAsState()
        val startedAt = FirewallStatus.startedAt.collectAsState()
        Column(Modifier.fillMaxSize().statusBarsPadding()) {
            ComposableLambda(activity, state, network, startedAt, 3).invoke(this, currentComposer, 0)
        }
    }
}
