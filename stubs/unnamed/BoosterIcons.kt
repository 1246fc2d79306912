// Adapter and stand-in: the booster sheet's icons. The sheet builds five material-icons Rounded icons
// inline (NetworkPing, Thermostat, BatterySaver, Dns, Bluetooth) and keeps each in its cache here; the
// header's booster icon and the network icon, whose art the source lacks, are a plain square
// (PlaceholderIcon).
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object BoosterIcons {
    @JvmField
    var networkPing: ImageVector? = null

    @JvmField
    var thermostat: ImageVector? = null

    @JvmField
    var batterySaver: ImageVector? = null

    @JvmField
    var dns: ImageVector? = null

    @JvmField
    var bluetooth: ImageVector? = null

    private val boosterIcon by lazy { PlaceholderIcon.build("Rounded.Booster") }

    private val networkIcon by lazy { PlaceholderIcon.build("Rounded.Wifi") }

    @JvmStatic
    fun booster(): ImageVector = boosterIcon

    @JvmStatic
    fun network(): ImageVector = networkIcon
}
