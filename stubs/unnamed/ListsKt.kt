// Adapter (stubs/, kind a): foundation Spacer(modifier) as R8 left it, composer first (also as
// `spacer`), and the Kotlin collection helpers R8 moved into the same holder (listOf over an array,
// the index overflow of forEachIndexed). A Kotlin multifile facade: the app's members R8 merged
// into it live in main code under the same facade name (src/main/java/unnamed/ListsKtApp.kt).
@file:JvmName("ListsKt")
@file:JvmMultifileClass

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

fun Spacer(composer: Composer, modifier: Modifier) = compose(composer) { androidx.compose.foundation.layout.Spacer(modifier) }

fun spacer(composer: Composer, modifier: Modifier) = Spacer(composer, modifier)

fun <T> listOf(elements: Array<T>): List<T> = elements.asList()

fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
