// Adapter: MaterialTheme.colorScheme and .typography under the holder name R8 gave
// them, with the roles the lowered code reads as fields: colours as packed longs (Java cannot call
// the Color-typed getters), text styles as they are.
package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle

object h70 {
    /** The colour roles read: a primary, c primaryContainer, s onSurfaceVariant, G surfaceContainerHighest. */
    class Colors(scheme: ColorScheme) {
        @JvmField val a: Long = scheme.primary.value.toLong()
        @JvmField val c: Long = scheme.primaryContainer.value.toLong()
        @JvmField val s: Long = scheme.onSurfaceVariant.value.toLong()
        @JvmField val G: Long = scheme.surfaceContainerHighest.value.toLong()
    }

    /** The type styles read: g titleLarge, i titleSmall, k bodyMedium, l bodySmall. */
    class Styles(typography: Typography) {
        @JvmField val g: TextStyle = typography.titleLarge
        @JvmField val i: TextStyle = typography.titleSmall
        @JvmField val k: TextStyle = typography.bodyMedium
        @JvmField val l: TextStyle = typography.bodySmall
    }

    @JvmStatic
    fun u(composer: Composer): Colors = composeValue(composer) { Colors(MaterialTheme.colorScheme) }

    @JvmStatic
    fun z(composer: Composer): Styles = composeValue(composer) { Styles(MaterialTheme.typography) }
}
