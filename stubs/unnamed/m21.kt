// Adapter and stand-in, under the holder name R8 merged them into:
// stringResource(id) and stringResource(id, args) without their changed flags; the cache of the
// Rounded.Dns icon getter that the booster sheet inlines; and the network icon getter, whose art the
// source lacks (a plain square, PlaceholderIcon).
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource

object m21 {
    @JvmField
    var r: ImageVector? = null

    private val networkIcon by lazy { PlaceholderIcon.build("Rounded.Wifi") }

    @JvmStatic
    fun U(id: Int, composer: Composer): String = composeValue(composer) { stringResource(id) }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun V(id: Int, args: Array<Any?>, composer: Composer): String = composeValue(composer) { stringResource(id, *(args as Array<out Any>)) }

    @JvmStatic
    fun G(): ImageVector = networkIcon
}
