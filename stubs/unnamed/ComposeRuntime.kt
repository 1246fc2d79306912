// Adapter (stubs/, kind a): the step R8 outlined from the library's inline Updater.set for the
// composite key hash of a layout node: remember the hash and apply it to the node; and the string
// resource read in a group of its own that R8 outlined.
package unnamed

import androidx.compose.runtime.Composer

object ComposeRuntime {
    @JvmStatic
    fun updateNodeKey(hash: Int, composer: Composer, value: Int, setter: Function2<Any?, Int, Unit>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter)
    }

    /** The same step under the name other files use. */
    @JvmStatic
    fun applyCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<Any?, Int, Unit>) =
        updateNodeKey(hash, composer, value, setter)

    /** A string resource read inside a replace group of its own, as R8 outlined it ([unused] is the group's end flag). */
    @JvmStatic
    fun resolveStatusText(composer: Composer, key: Int, id: Int, composer2: Composer, unused: Boolean): String {
        composer.startReplaceGroup(key)
        val text = stringResource(id, composer2)
        composer.endReplaceGroup()
        return text
    }

    /** String concatenation as R8 outlined it. */
    @JvmStatic
    fun concat(a: String, b: String, c: String): String = a + b + c
}
