// Adapter: foundation Spacer(modifier) as R8 left it, composer first, the Kotlin
// collection helpers R8 moved into the same holder (asList over an array, the index overflow of
// forEachIndexed) and material3's CardDefaults.cardColors with packed
// colours. A Kotlin multifile facade: the app's members R8 merged
// into it live in main code under the same facade name (src/main/java/unnamed/ListsKtApp.kt).
@file:JvmName("ListsKt")
@file:JvmMultifileClass

package unnamed

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

fun Spacer(composer: Composer, modifier: Modifier) = compose(composer) { androidx.compose.foundation.layout.Spacer(modifier) }

fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

fun <T> asList(elements: Array<T>): List<T> = elements.asList()

/** CardDefaults.cardColors(containerColor, contentColor, ...); the $default mask says which were passed. */
fun cardColors(containerColor: Long, contentColor: Long, composer: Composer, mask: Int): CardColors = composeValue(composer) {
    when {
        passed(mask, 1) -> CardDefaults.cardColors(containerColor = color(containerColor), contentColor = color(contentColor))
        passed(mask, 0) -> CardDefaults.cardColors(containerColor = color(containerColor))
        else -> CardDefaults.cardColors()
    }
}
