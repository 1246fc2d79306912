// Adapter: foundation's LazyListScope.item with its defaults, as R8 left the call
// (the $default form: scope, key, content, mask; no content type).
package unnamed

import androidx.compose.foundation.lazy.LazyListScope

object LazyScope {
    /** [content] is a composable lambda instance, `(LazyItemScope, Composer, Int) -> Unit`. */
    @JvmStatic
    fun item(scope: LazyListScope, key: Any?, content: Any, mask: Int) {
        scope.item(key, null, itemContent(content))
    }

    // Unchecked on purpose: Kotlin's own cast to a function type checks the arity the lambda
    // instance reports, which is not that of its receiver form.
    @Suppress("UNCHECKED_CAST")
    private fun <T> itemContent(content: Any): T = content as T
}
