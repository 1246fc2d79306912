package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import app.modern.firewall.R

/**
 * The booster's text for the app's last match (its server and when it was last seen), and the cache
 * of the Rounded.Bluetooth icon getter that the sheet inlines, which R8 merged into the same holder.
 */
object lz {
    @JvmField
    var s: ImageVector? = null

    @JvmStatic
    fun Y(match: ActiveApp, composer: Composer): String = composeValue(composer) {
        stringResource(R.string.booster_match_when, UiComponents.formatHostPort(match.port, match.appLabel, match.host),
            UiComponents.relativeTime(match.lastSeenMillis))
    }
}
