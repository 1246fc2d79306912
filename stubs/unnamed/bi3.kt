// Adapter: the cache of material-icons' Rounded.NetworkPing getter, which the booster sheet inlines,
// under the holder name R8 merged it into.
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object bi3 {
    @JvmField
    var N: ImageVector? = null
}
