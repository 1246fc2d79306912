// Adapter: steps R8 outlined from library code: the composite key hash of a layout
// node from the library's inline Updater.set (remember the hash and apply it to the node), and a
// string resource read in a replace group of its own, each under the several names the lowered code
// calls it by.
package unnamed

import androidx.compose.runtime.Composer

object ComposeRuntime {
    @JvmStatic
    fun updateNodeKey(hash: Int, composer: Composer, value: Int, setter: Function2<Any?, Int, Unit>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter)
    }

    /** The same step under the names other files use. */
    @JvmStatic
    fun applyCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<Any?, Int, Unit>) =
        updateNodeKey(hash, composer, value, setter)

    @JvmStatic
    fun setAndRecord(hash: Int, composer: Composer, value: Int, setter: Function2<Any?, Int, Unit>) =
        updateNodeKey(hash, composer, value, setter)

    @JvmStatic
    fun updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<Any?, Int, Unit>) =
        updateNodeKey(hash, composer, value, setter)

    @JvmStatic
    fun applyKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<Any?, Int, Unit>) =
        updateNodeKey(hash, composer, value, setter)

    /** A string resource read inside a replace group of its own, as R8 outlined it ([unused] is the group's end flag). */
    @JvmStatic
    fun resolveStatusText(composer: Composer, key: Int, id: Int, composer2: Composer, unused: Boolean): String {
        composer.startReplaceGroup(key)
        val text = stringResource(id, composer2)
        composer.endReplaceGroup()
        return text
    }

    /** The same read under the name other files use. */
    @JvmStatic
    fun groupedString(composer: Composer, key: Int, id: Int, composer2: Composer, unused: Boolean): String =
        resolveStatusText(composer, key, id, composer2, unused)

    /** String concatenation as R8 outlined it. */
    @JvmStatic
    fun concat(a: String, b: String, c: String): String = a + b + c
}
