// Adapter: helpers for the adapters in this folder. The lowered Java code hands
// them its composer; they run the library's composable on it, and turn the packed longs the Java
// side holds back into the library's value classes.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** Runs [content] on [composer], as the Compose compiler would call a composable lambda. */
@Suppress("UNCHECKED_CAST")
internal fun compose(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** Runs [content] on [composer] and returns its value (such a lambda has no restart group of its own). */
@Suppress("UNCHECKED_CAST")
internal fun <T> composeValue(composer: Composer, content: @Composable () -> T): T =
    (content as (Composer, Int) -> T).invoke(composer, 0)

/**
 * A composable lambda with a receiver as lowered Java passes it (a `ComposableLambda`, or a plain
 * `Function3`), as the library takes it. Unchecked: Kotlin's own cast to a function type checks the
 * arity a `ComposableLambda` reports, which is 2 whatever its receiver.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> scoped(content: Any): T = content as T

/** A composable lambda as lowered Java passes it, `(Composer, Int) -> Unit`, as the library takes it. */
@Suppress("UNCHECKED_CAST")
internal fun slot(content: Any?): (@Composable () -> Unit)? = content as (@Composable () -> Unit)?

internal fun color(packed: Long): Color = Color(packed.toULong())

/** A TextUnit from its packed form: the unit type in the high 32 bits, the float in the low 32. */
internal fun textUnit(packed: Long): TextUnit = when (packed ushr 32) {
    1L -> Float.fromBits(packed.toInt()).sp
    2L -> Float.fromBits(packed.toInt()).em
    else -> TextUnit.Unspecified
}

/** Whether parameter [index] was passed, going by a $default mask. */
internal fun passed(mask: Int, index: Int): Boolean = mask and (1 shl index) == 0
