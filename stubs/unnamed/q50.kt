// Adapter: runtime and ui steps R8 outlined under this holder name: the composite
// key hash of a layout node, a PathBuilder that starts with moveTo, and stringResource in a group.
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

object q50 {
    @JvmStatic
    fun v(hash: Int, composer: Composer, value: Int, setter: Function2<Any?, Int, Unit>) =
        ComposeRuntime.updateNodeKey(hash, composer, value, setter)

    /** PathBuilder().moveTo(x, y) */
    @JvmStatic
    fun e(x: Float, y: Float): ct0 = ct0(1).also { it.i(x, y) }

    /** startReplaceGroup(key); stringResource(id); endReplaceGroup() */
    @JvmStatic
    fun i(composer: Composer, key: Int, id: Int, resourceComposer: Composer, unused: Boolean): String {
        composer.startReplaceGroup(key)
        val text = composeValue(resourceComposer) { stringResource(id) }
        composer.endReplaceGroup()
        return text
    }
}
