// Adapter (stubs/, kind a): the step R8 outlined from the library's inline Updater.set for the
// composite key hash of a layout node: remember the hash and apply it to the node.
package unnamed

import androidx.compose.runtime.Composer

object ComposeRuntime {
    @JvmStatic
    fun updateNodeKey(hash: Int, composer: Composer, value: Int, setter: Function2<Any?, Int, Unit>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter)
    }

    /** String concatenation as R8 outlined it. */
    @JvmStatic
    fun concat(a: String, b: String, c: String): String = a + b + c
}
