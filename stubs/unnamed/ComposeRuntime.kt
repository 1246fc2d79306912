// Adapter: steps R8 outlined from library code: the composite key hash of a layout
// node from the library's inline Updater.set (remember the hash and apply it to the node), and a
// string resource read in a replace group of its own.
package unnamed

import androidx.compose.runtime.Composer

object ComposeRuntime {
    @JvmStatic
    fun updateNodeKey(hash: Int, composer: Composer, value: Int, setter: Function2<Any?, Int, Unit>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter)
    }

    /** A string resource read inside a replace group of its own, as R8 outlined it ([unused] is the group's end flag). */
    @JvmStatic
    fun groupedString(composer: Composer, key: Int, id: Int, composer2: Composer, unused: Boolean): String {
        composer.startReplaceGroup(key)
        val text = stringResource(id, composer2)
        composer.endReplaceGroup()
        return text
    }

    /** String concatenation as R8 outlined it. */
    @JvmStatic
    fun concat(a: String, b: String, c: String): String = a + b + c
}
