// Adapter: MaterialTheme.colorScheme and .typography with the roles the lowered code reads as
// fields: colours as packed longs (Java cannot call the Color-typed getters), text styles as they are.
package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle

object MaterialThemeValues {
    /** The colour roles read. */
    class Colors(scheme: ColorScheme) {
        @JvmField val primary: Long = scheme.primary.value.toLong()
        @JvmField val primaryContainer: Long = scheme.primaryContainer.value.toLong()
        @JvmField val onSurfaceVariant: Long = scheme.onSurfaceVariant.value.toLong()
        @JvmField val surfaceContainerHighest: Long = scheme.surfaceContainerHighest.value.toLong()
    }

    /** The type styles read. */
    class Styles(typography: Typography) {
        @JvmField val titleLarge: TextStyle = typography.titleLarge
        @JvmField val titleSmall: TextStyle = typography.titleSmall
        @JvmField val bodyMedium: TextStyle = typography.bodyMedium
        @JvmField val bodySmall: TextStyle = typography.bodySmall
    }

    @JvmStatic
    fun colorScheme(composer: Composer): Colors = composeValue(composer) { Colors(MaterialTheme.colorScheme) }

    @JvmStatic
    fun typography(composer: Composer): Styles = composeValue(composer) { Styles(MaterialTheme.typography) }
}
