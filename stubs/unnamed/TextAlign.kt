// Adapter: the library's TextAlign value class, which Java cannot construct, as the
// code builds it (`new TextAlign(3)`); TextComposable hands it on as the library's own value.
package unnamed

class TextAlign(@JvmField val value: Int) {
    internal fun toLibrary(): androidx.compose.ui.text.style.TextAlign =
        androidx.compose.ui.text.style.TextAlign.values()[value - 1]
}
