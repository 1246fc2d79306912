// Adapter: the cache of material-icons' Rounded.BatterySaver getter, which the booster sheet inlines,
// under the holder name R8 merged it into.
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object vf3 {
    @JvmField
    var E: ImageVector? = null
}
