// The icons of the keep-on card, under the holders the card reads them from. Their art is not in the
// source: each is the plain placeholder shape.
package unnamed

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import app.modern.firewall.R

object EnhanceableIconsKt {
    private val keepOnIcon by lazy { PlaceholderIcon.build("Rounded.Shield") }

    @JvmStatic
    fun keepOnIcon(): ImageVector = keepOnIcon
}

object RuleCallback {
    private val alwaysOnIcon by lazy { PlaceholderIcon.build("Rounded.VpnLock") }

    @JvmStatic
    fun alwaysOnIcon(): ImageVector = alwaysOnIcon

    /** The close button's content: the close icon, described as "close". */
    @JvmField
    val closeContent: @Composable () -> Unit = { Icon(AddressUtils.closeIcon(), stringResource(R.string.close)) }
}
