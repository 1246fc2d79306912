// Adapter: material3 lightColorScheme/darkColorScheme in the shape R8 left them:
// the 48 colours less the four error roles (always defaulted) as packed longs, and the library's two
// $default masks over the 48 (bit set: the library default).
package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

object ColorSchemes {
    @JvmStatic
    fun lightColorScheme(p0: Long, p1: Long, p2: Long, p3: Long, p4: Long, p5: Long, p6: Long, p7: Long, p8: Long, p9: Long, p10: Long, p11: Long, p12: Long, p13: Long, p14: Long, p15: Long, p16: Long, p17: Long, p18: Long, p19: Long, p20: Long, p21: Long, p22: Long, p23: Long, p24: Long, p25: Long, p26: Long, p27: Long, p28: Long, p29: Long, p30: Long, p31: Long, p32: Long, p33: Long, p34: Long, p35: Long, p36: Long, p37: Long, p38: Long, p39: Long, p40: Long, p41: Long, p42: Long, p43: Long, mask0: Int, mask1: Int): ColorScheme =
        scheme(lightColorScheme(), longArrayOf(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19, p20, p21, p22, p23, p24, p25, p26, p27, p28, p29, p30, p31, p32, p33, p34, p35, p36, p37, p38, p39, p40, p41, p42, p43), mask0, mask1)

    @JvmStatic
    fun darkColorScheme(p0: Long, p1: Long, p2: Long, p3: Long, p4: Long, p5: Long, p6: Long, p7: Long, p8: Long, p9: Long, p10: Long, p11: Long, p12: Long, p13: Long, p14: Long, p15: Long, p16: Long, p17: Long, p18: Long, p19: Long, p20: Long, p21: Long, p22: Long, p23: Long, p24: Long, p25: Long, p26: Long, p27: Long, p28: Long, p29: Long, p30: Long, p31: Long, p32: Long, p33: Long, p34: Long, p35: Long, p36: Long, p37: Long, p38: Long, p39: Long, p40: Long, p41: Long, p42: Long, p43: Long, mask0: Int, mask1: Int): ColorScheme =
        scheme(darkColorScheme(), longArrayOf(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19, p20, p21, p22, p23, p24, p25, p26, p27, p28, p29, p30, p31, p32, p33, p34, p35, p36, p37, p38, p39, p40, p41, p42, p43), mask0, mask1)

    /**
     * Unlike the library's lightColorScheme and darkColorScheme, which take each role as a Color
     * argument, this starts from the library's own default scheme and copies in only the roles
     * whose mask bit is clear. The four error roles cannot be set here and keep the base scheme's
     * values.
     */
    private fun scheme(base: ColorScheme, values: LongArray, mask0: Int, mask1: Int): ColorScheme {
        fun c(role: Int, default: Color): Color {
            // Roles 0 to 31 read mask0, and later roles read mask1 shifted down by 32. For
            // example, role 33 (surfaceContainerLow) reads bit 1 of mask1.
            val defaulted = if (role < 32) mask0 shr role and 1 != 0 else mask1 shr (role - 32) and 1 != 0
            // Roles 22 to 25 are the error roles and have no slot in values, so every later role
            // reads four places down. For example, outline (role 26) reads values[22].
            return if (defaulted) default else Color(values[if (role < 22) role else role - 4].toULong())
        }
        val primary = c(0, base.primary)
        return base.copy(
        primary = primary,
        onPrimary = c(1, base.onPrimary),
        primaryContainer = c(2, base.primaryContainer),
        onPrimaryContainer = c(3, base.onPrimaryContainer),
        inversePrimary = c(4, base.inversePrimary),
        secondary = c(5, base.secondary),
        onSecondary = c(6, base.onSecondary),
        secondaryContainer = c(7, base.secondaryContainer),
        onSecondaryContainer = c(8, base.onSecondaryContainer),
        tertiary = c(9, base.tertiary),
        onTertiary = c(10, base.onTertiary),
        tertiaryContainer = c(11, base.tertiaryContainer),
        onTertiaryContainer = c(12, base.onTertiaryContainer),
        background = c(13, base.background),
        onBackground = c(14, base.onBackground),
        surface = c(15, base.surface),
        onSurface = c(16, base.onSurface),
        surfaceVariant = c(17, base.surfaceVariant),
        onSurfaceVariant = c(18, base.onSurfaceVariant),
        surfaceTint = c(19, primary),
        inverseSurface = c(20, base.inverseSurface),
        inverseOnSurface = c(21, base.inverseOnSurface),
        outline = c(26, base.outline),
        outlineVariant = c(27, base.outlineVariant),
        scrim = c(28, base.scrim),
        surfaceBright = c(29, base.surfaceBright),
        surfaceContainer = c(30, base.surfaceContainer),
        surfaceContainerHigh = c(31, base.surfaceContainerHigh),
        surfaceContainerHighest = c(32, base.surfaceContainerHighest),
        surfaceContainerLow = c(33, base.surfaceContainerLow),
        surfaceContainerLowest = c(34, base.surfaceContainerLowest),
        surfaceDim = c(35, base.surfaceDim),
        primaryFixed = c(36, base.primaryFixed),
        primaryFixedDim = c(37, base.primaryFixedDim),
        onPrimaryFixed = c(38, base.onPrimaryFixed),
        onPrimaryFixedVariant = c(39, base.onPrimaryFixedVariant),
        secondaryFixed = c(40, base.secondaryFixed),
        secondaryFixedDim = c(41, base.secondaryFixedDim),
        onSecondaryFixed = c(42, base.onSecondaryFixed),
        onSecondaryFixedVariant = c(43, base.onSecondaryFixedVariant),
        tertiaryFixed = c(44, base.tertiaryFixed),
        tertiaryFixedDim = c(45, base.tertiaryFixedDim),
        onTertiaryFixed = c(46, base.onTertiaryFixed),
        onTertiaryFixedVariant = c(47, base.onTertiaryFixedVariant),
        )
    }
}
