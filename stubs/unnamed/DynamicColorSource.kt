// Adapter: the system's dynamic colours on API 31 to 33 as ThemeKt reads them:
// the dark roles under their own names and the light roles under light*, as packed longs, taken from
// material3's dynamicDarkColorScheme/dynamicLightColorScheme; and material3's IconButton, which R8
// merged into the same holder (`topAppBar`), in the form it left the call.
package unnamed

import android.content.Context
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.ui.graphics.Color

object DynamicColorSource {
    @JvmStatic
    fun dynamicColors(context: Context): DynamicColors = DynamicColors(context)

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content); the constant shape dropped. */
    @JvmStatic
    fun topAppBar(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, mask: Int,
    ) = iconButtonCall(onClick, modifier, enabled, colors, interactionSource, content, composer, mask)
}

/**
 * Unlike material3's full ColorScheme, this exposes only 29 dark roles and 13 light roles, each
 * read once when the object is constructed. Roles not listed here, such as the dark onSurface or
 * the light primary, cannot be read from it.
 */
class DynamicColors(context: Context) {
    private val dark = dynamicDarkColorScheme(context)
    private val light = dynamicLightColorScheme(context)
    private fun Color.packed(): Long = value.toLong()

    @JvmField val primary = dark.primary.packed()
    @JvmField val onPrimary = dark.onPrimary.packed()
    @JvmField val primaryContainer = dark.primaryContainer.packed()
    @JvmField val onPrimaryContainer = dark.onPrimaryContainer.packed()
    @JvmField val inversePrimary = dark.inversePrimary.packed()
    @JvmField val secondary = dark.secondary.packed()
    @JvmField val onSecondary = dark.onSecondary.packed()
    @JvmField val secondaryContainer = dark.secondaryContainer.packed()
    @JvmField val onSecondaryContainer = dark.onSecondaryContainer.packed()
    @JvmField val tertiary = dark.tertiary.packed()
    @JvmField val onTertiary = dark.onTertiary.packed()
    @JvmField val tertiaryContainer = dark.tertiaryContainer.packed()
    @JvmField val onTertiaryContainer = dark.onTertiaryContainer.packed()
    @JvmField val background = dark.background.packed()
    @JvmField val onBackground = dark.onBackground.packed()
    @JvmField val surface = dark.surface.packed()
    @JvmField val onSurfaceVariant = dark.onSurfaceVariant.packed()
    @JvmField val inverseOnSurface = dark.inverseOnSurface.packed()
    @JvmField val outline = dark.outline.packed()
    @JvmField val scrim = dark.scrim.packed()
    @JvmField val surfaceBright = dark.surfaceBright.packed()
    @JvmField val surfaceContainer = dark.surfaceContainer.packed()
    @JvmField val surfaceContainerHigh = dark.surfaceContainerHigh.packed()
    @JvmField val surfaceContainerHighest = dark.surfaceContainerHighest.packed()
    @JvmField val surfaceContainerLow = dark.surfaceContainerLow.packed()
    @JvmField val surfaceContainerLowest = dark.surfaceContainerLowest.packed()
    @JvmField val onPrimaryFixed = dark.onPrimaryFixed.packed()
    @JvmField val onSecondaryFixed = dark.onSecondaryFixed.packed()
    @JvmField val onTertiaryFixed = dark.onTertiaryFixed.packed()
    @JvmField val lightOnPrimary = light.onPrimary.packed()
    @JvmField val lightSecondary = light.secondary.packed()
    @JvmField val lightOnSecondary = light.onSecondary.packed()
    @JvmField val lightTertiary = light.tertiary.packed()
    @JvmField val lightOnTertiary = light.onTertiary.packed()
    @JvmField val lightBackground = light.background.packed()
    @JvmField val lightInverseOnSurface = light.inverseOnSurface.packed()
    @JvmField val lightOutline = light.outline.packed()
    @JvmField val lightSurfaceDim = light.surfaceDim.packed()
    @JvmField val lightSurfaceContainer = light.surfaceContainer.packed()
    @JvmField val lightSurfaceContainerHigh = light.surfaceContainerHigh.packed()
    @JvmField val lightSurfaceContainerLow = light.surfaceContainerLow.packed()
    @JvmField val lightSurfaceContainerLowest = light.surfaceContainerLowest.packed()
}
