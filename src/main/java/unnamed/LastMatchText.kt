package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.modern.firewall.R

/** The booster's text for the app's last match: its server and when it was last seen. */
object LastMatchText {
    @JvmStatic
    fun of(match: ActiveApp, composer: Composer): String = composeValue(composer) {
        stringResource(R.string.booster_match_when, UiComponents.formatHostPort(match.port, match.appLabel, match.host),
            UiComponents.relativeTime(match.lastSeenMillis))
    }
}
