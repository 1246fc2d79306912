// Adapter: the cache of material-icons' Rounded.Thermostat getter, which the booster sheet inlines,
// under the holder name R8 merged it into.
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object h73 {
    @JvmField
    var w: ImageVector? = null
}
