/*
 * Builds the app's fixed theme values once, when the class loads: three custom color palettes,
 * three Material color schemes, a set of corner shapes, a typography and a standalone text style.
 * AppTheme then chooses among them. With the black flag set, it skips mode resolution and provides
 * the medium-contrast palette and a true dark flag. Otherwise it resolves dark or light through
 * isDark. It takes a color scheme from system dynamic colors or from the fixed light and dark
 * schemes, and provides the matching palette through colorsLocal before content runs. Every
 * AppTheme call reads the same static fields.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only static state and functions; nothing here creates an instance.
 */
public abstract class ThemeKt {
    public static final ColorPalette lightColors;
    public static final ColorPalette darkColors;
    /**
     * Composition local for the custom palette. Being a static local, changing the provided value
     * recomposes the whole provided content rather than only the readers.
     */
    public static final ProvidableCompositionLocal colorsLocal = CompositionLocalKt.staticCompositionLocalOf(new IntLocalDefault(29));
    /**
     * Composition local for the dark-theme flag. In this class it is provided only by the black
     * branch of AppTheme, which sets it to true; elsewhere readers get the default object's value.
     */
    public static final ProvidableCompositionLocal darkThemeLocal = CompositionLocalKt.staticCompositionLocalOf(new ThemeLocalDefault(0));
    public static final ColorPalette mediumContrastColors;
    public static final ColorScheme lightMediumContrastScheme;
    public static final ColorScheme lightScheme;
    public static final ColorScheme darkScheme;
    public static final Shapes shapes;
    public static final Typography typography;
    public static final TextStyle defaultTextStyle;

    static {
        // These four pale colors are kept in locals so the light palette and the medium-contrast
        // palette share the very same values in their second, fourth, sixth and eighth slots.
        long paleMint;
        long palePink;
        long paleAmber;
        long paleLavender;
        // Ten-slot palette used whenever AppTheme resolves to light without the black flag.
        lightColors = new ColorPalette(ColorMath.fromArgb(4279405141L), paleMint = ColorMath.fromArgb(4292212197L), ColorMath.fromArgb(4291571515L), palePink = ColorMath.fromArgb(4294959330L), ColorMath.fromArgb(4290278400L), paleAmber = ColorMath.fromArgb(4294963148L), ColorMath.fromArgb(4285286102L), paleLavender = ColorMath.fromArgb(4293780991L), ColorMath.fromArgb(4279987955L), ColorMath.fromArgb(4284170198L));
        // Ten-slot palette used when AppTheme resolves to dark without the black flag.
        darkColors = new ColorPalette(ColorMath.fromArgb(4284470170L), ColorMath.fromArgb(4279384616L), ColorMath.fromArgb(4294937231L), ColorMath.fromArgb(4283046430L), ColorMath.fromArgb(4294953047L), ColorMath.fromArgb(4282331152L), ColorMath.fromArgb(4290946815L), ColorMath.fromArgb(4281213776L), ColorMath.fromArgb(4283272703L), ColorMath.fromArgb(4287327231L));
        // Palette provided by the black branch of AppTheme. It reuses the four pale light colors
        // and gives its own values for the other six slots.
        mediumContrastColors = new ColorPalette(ColorMath.fromArgb(4278938433L), paleMint, ColorMath.fromArgb(4289601323L), palePink, ColorMath.fromArgb(4286927360L), paleAmber, ColorMath.fromArgb(4283707583L), paleLavender, ColorMath.fromArgb(4281301999L), ColorMath.fromArgb(4282144200L));
        // onAccent and surfaceBase are read from BaseColors once and reused across the fixed
        // schemes below.
        long onAccent = BaseColors.onAccent;
        long surfaceBase = BaseColors.surfaceBase;
        // Light scheme built from fixed colors, with onAccent in several on-color slots and
        // surfaceBase in both the background and surface positions. In this class it is assigned
        // but not selected by AppTheme.
        lightMediumContrastScheme = ColorSchemes.lightColorScheme(ColorMath.fromArgb(4279912360L), onAccent, ColorMath.fromArgb(4292667647L), ColorMath.fromArgb(4279183971L), 0L, ColorMath.fromArgb(4281028508L), onAccent, ColorMath.fromArgb(4293127679L), ColorMath.fromArgb(4279513183L), ColorMath.fromArgb(4279197555L), onAccent, ColorMath.fromArgb(4292735994L), ColorMath.fromArgb(4278530107L), surfaceBase, ColorMath.fromArgb(4278918981L), surfaceBase, ColorMath.fromArgb(4278918981L), ColorMath.fromArgb(4290045435L), ColorMath.fromArgb(4279379533L), 0L, 0L, 0L, ColorMath.fromArgb(4281290872L), ColorMath.fromArgb(4284459480L), 0L, 0L, ColorMath.fromArgb(4288207609L), ColorMath.fromArgb(4289126650L), ColorMath.fromArgb(4290045435L), ColorMath.fromArgb(4287288824L), ColorMath.fromArgb(4291358204L), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 871890960, 65528);
        // Fixed light scheme used when dynamic colors are off or the SDK is below 31. The same
        // pair of colors fills both the background and surface positions.
        lightScheme = ColorSchemes.lightColorScheme(ColorMath.fromArgb(4280441302L), onAccent, ColorMath.fromArgb(4292666623L), ColorMath.fromArgb(4278196297L), 0L, ColorMath.fromArgb(4284170198L), onAccent, ColorMath.fromArgb(4293385983L), ColorMath.fromArgb(4280025186L), ColorMath.fromArgb(4278225275L), 0L, 0L, 0L, ColorMath.fromArgb(4294441212L), ColorMath.fromArgb(4279769891L), ColorMath.fromArgb(4294441212L), ColorMath.fromArgb(4279769891L), ColorMath.fromArgb(4292994287L), ColorMath.fromArgb(4282665047L), 0L, 0L, 0L, ColorMath.fromArgb(4285823113L), ColorMath.fromArgb(4291086293L), 0L, 0L, ColorMath.fromArgb(4293652214L), ColorMath.fromArgb(4293257457L), ColorMath.fromArgb(4292862699L), ColorMath.fromArgb(4294046714L), onAccent, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 871898128, 65528);
        // Fixed dark scheme, the counterpart of lightScheme, used under the same conditions when
        // the theme resolves to dark. It repeats one color pair for the background and surface
        // positions.
        darkScheme = ColorSchemes.darkColorScheme(ColorMath.fromArgb(4289971711L), ColorMath.fromArgb(4278200949L), ColorMath.fromArgb(4278927534L), ColorMath.fromArgb(4292666623L), 0L, ColorMath.fromArgb(4291673599L), ColorMath.fromArgb(4281467034L), ColorMath.fromArgb(4282720446L), ColorMath.fromArgb(4293385983L), ColorMath.fromArgb(4283422918L), 0L, 0L, 0L, ColorMath.fromArgb(4279111960L), ColorMath.fromArgb(4293059306L), ColorMath.fromArgb(4279111960L), ColorMath.fromArgb(4293059306L), ColorMath.fromArgb(4282665047L), ColorMath.fromArgb(4291086293L), 0L, 0L, 0L, ColorMath.fromArgb(4287533730L), ColorMath.fromArgb(4282665047L), 0L, 0L, ColorMath.fromArgb(4279901736L), ColorMath.fromArgb(4280493875L), ColorMath.fromArgb(4281217598L), ColorMath.fromArgb(4279572771L), ColorMath.fromArgb(4278782737L), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 871898128, 65528);
        // Corner radii grow from 8 to 32 in Material's order: extra small, small, medium, large,
        // extra large.
        shapes = new Shapes(CornerSizes.rounded(8), CornerSizes.rounded(12), CornerSizes.rounded(18), CornerSizes.rounded(26), CornerSizes.rounded(32));
        FontWeight emphasized = FontWeights.emphasized;
        // Each of these copies sets only the weight argument to the emphasized weight. Every other
        // argument is passed as 0 or null, with the same trailing int in each copy.
        TextStyle displaySmall = TextStyles.copy(DefaultTextStyles.displaySmall, 0L, 0L, emphasized, null, 0L, 0L, null, 16777211);
        TextStyle headlineLarge = TextStyles.copy(DefaultTextStyles.headlineLarge, 0L, 0L, emphasized, null, 0L, 0L, null, 16777211);
        TextStyle headlineMedium = TextStyles.copy(DefaultTextStyles.headlineMedium, 0L, 0L, emphasized, null, 0L, 0L, null, 16777211);
        TextStyle headlineSmall = TextStyles.copy(DefaultTextStyles.headlineSmall, 0L, 0L, emphasized, null, 0L, 0L, null, 16777211);
        TextStyle titleLarge = TextStyles.copy(DefaultTextStyles.titleLarge, 0L, 0L, emphasized, null, 0L, 0L, null, 16777211);
        TextStyle titleMedium = TextStyles.copy(DefaultTextStyles.titleMedium, 0L, 0L, emphasized, null, 0L, 0L, null, 16777211);
        TextStyle labelLarge = TextStyles.copy(DefaultTextStyles.labelLarge, 0L, 0L, emphasized, null, 0L, 0L, null, 16777211);
        // The first 15 styles use the emphasized weight where copied, the last 15 are the defaults.
        typography = new Typography(DefaultTextStyles.displayLarge, DefaultTextStyles.displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, DefaultTextStyles.titleSmall, DefaultTextStyles.bodyLarge, DefaultTextStyles.bodyMedium, DefaultTextStyles.bodySmall, labelLarge, DefaultTextStyles.labelMedium, DefaultTextStyles.labelSmall, DefaultTextStyles.displayLarge, DefaultTextStyles.displayMedium, DefaultTextStyles.displaySmall, DefaultTextStyles.headlineLarge, DefaultTextStyles.headlineMedium, DefaultTextStyles.headlineSmall, DefaultTextStyles.titleLarge, DefaultTextStyles.titleMedium, DefaultTextStyles.titleSmall, DefaultTextStyles.bodyLarge, DefaultTextStyles.bodyMedium, DefaultTextStyles.bodySmall, DefaultTextStyles.labelLarge, DefaultTextStyles.labelMedium, DefaultTextStyles.labelSmall);
        // Standalone style built with a 12 sp value, the emphasized weight and a 1 sp value. It is
        // separate from the typography above.
        defaultTextStyle = TextStyles.create(0L, CompositionHelpers.sp(12), emphasized, CompositionHelpers.sp(1), 0, 0L, 16777081);
    }

    /**
     * Composable theme wrapper. It takes mode, the dynamic-color and black flags, and the content
     * lambda, and supplies palette and scheme values to content through composition locals.
     */
    public static final void AppTheme(final ThemeMode mode, final boolean useDynamicColors, final boolean useAmoledBlack, final Function2 content, Composer composer, final int changed) {
        // A null mode fails here with an exception before any composer group is opened.
        Intrinsics.checkNotNullParameter(mode, "mode");
        // The restart group opened here is closed by exactly one endRestartGroup call on each
        // path: the early return in the black branch or the shared tail.
        composer.startRestartGroup(335125700);
        // Each of the three tracked arguments adds its higher flag (4, 32 or 256) when the
        // composer reports it changed, and its lower flag (2, 16 or 128) when it did not, on top
        // of the bits already in changed.
        int dirty = changed | (composer.changed(mode.ordinal()) ? 4 : 2) | (composer.changed(useDynamicColors) ? 32 : 16) | (composer.changed(useAmoledBlack) ? 256 : 128);
        ScopeUpdateScope recomposeScope;
        // The masked bits equal 1170 (2+16+128+1024) only when all three tracked arguments are
        // unchanged, changed carries the 1024 bit and bit 1 is clear. In that case the body may be
        // skipped; any other combination runs it.
        if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            ProvidableCompositionLocal localHolder = colorsLocal;
            // The black flag wins over both mode and useDynamicColors. Neither isDark nor any
            // scheme selection runs on this path.
            if (useAmoledBlack) {
                composer.startReplaceableGroup(-2069102810);
                // Provides the medium-contrast palette and a true dark flag together. Content is
                // wrapped through ContentLambda rather than CapturingLambda, so no color scheme
                // from this method is passed along.
                CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{localHolder.provides(mediumContrastColors), darkThemeLocal.provides(Boolean.TRUE)}, (Function2) ComposableLambdaKt.rememberComposableLambda(-1527698273, true, new ContentLambda(content), composer, 54), composer, 56);
                composer.endReplaceGroup();
                // This branch ends the restart group itself and returns, so the shared tail at the
                // end of the method is not reached twice.
                recomposeScope = composer.endRestartGroup();
                if (recomposeScope != null) {
                    // Registers the restart lambda with the same arguments so the scope can call
                    // AppTheme again on recomposition. The final int differs from the one used in
                    // the shared tail.
                    recomposeScope.updateScope(new ThemeRestartLambda(mode, useDynamicColors, useAmoledBlack, content, changed, 0));
                }
                return;
            }
            // An empty replaceable group sits at the spot where the black branch opens its own
            // group.
            composer.startReplaceableGroup(-2076062434);
            composer.endReplaceGroup();
            // Resolved only on the non-black path. See isDark for how each mode maps to a boolean.
            boolean isDarkTheme = isDark(mode, composer);
            // The current Android Context is read from the composition. Only the dynamic-color
            // branches below use it.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            ColorScheme colorsScheme;
            // Dynamic colors need SDK 31 or newer. With the flag off or an older SDK, the fixed
            // darkScheme or lightScheme is used instead.
            if (useDynamicColors && Build.VERSION.SDK_INT >= 31) {
                if (isDarkTheme) {
                    // From SDK 34 every slot is read straight from the system color resources.
                    // Below that, DynamicColorSource computes the values.
                    if (Build.VERSION.SDK_INT >= 34) {
                        // Dark slots take the dark resource variants. The inverse positions read
                        // light resources instead: the fifth argument reads primary light, and two
                        // later slots read surface light and on-surface light. Primary dark is
                        // passed again after on-surface-variant, and the fixed-color slots use
                        // resources that have no light or dark suffix.
                        colorsScheme = ColorSchemes.darkColorScheme(ContextColors.colorOf(context, android.R.color.system_primary_dark), ContextColors.colorOf(context, android.R.color.system_on_primary_dark), ContextColors.colorOf(context, android.R.color.system_primary_container_dark), ContextColors.colorOf(context, android.R.color.system_on_primary_container_dark), ContextColors.colorOf(context, android.R.color.system_primary_light), ContextColors.colorOf(context, android.R.color.system_secondary_dark), ContextColors.colorOf(context, android.R.color.system_on_secondary_dark), ContextColors.colorOf(context, android.R.color.system_secondary_container_dark), ContextColors.colorOf(context, android.R.color.system_on_secondary_container_dark), ContextColors.colorOf(context, android.R.color.system_tertiary_dark), ContextColors.colorOf(context, android.R.color.system_on_tertiary_dark), ContextColors.colorOf(context, android.R.color.system_tertiary_container_dark), ContextColors.colorOf(context, android.R.color.system_on_tertiary_container_dark), ContextColors.colorOf(context, android.R.color.system_background_dark), ContextColors.colorOf(context, android.R.color.system_on_background_dark), ContextColors.colorOf(context, android.R.color.system_surface_dark), ContextColors.colorOf(context, android.R.color.system_on_surface_dark), ContextColors.colorOf(context, android.R.color.system_surface_variant_dark), ContextColors.colorOf(context, android.R.color.system_on_surface_variant_dark), ContextColors.colorOf(context, android.R.color.system_primary_dark), ContextColors.colorOf(context, android.R.color.system_surface_light), ContextColors.colorOf(context, android.R.color.system_on_surface_light), ContextColors.colorOf(context, android.R.color.system_outline_dark), ContextColors.colorOf(context, android.R.color.system_outline_variant_dark), 0L, ContextColors.colorOf(context, android.R.color.system_surface_bright_dark), ContextColors.colorOf(context, android.R.color.system_surface_container_dark), ContextColors.colorOf(context, android.R.color.system_surface_container_high_dark), ContextColors.colorOf(context, android.R.color.system_surface_container_highest_dark), ContextColors.colorOf(context, android.R.color.system_surface_container_low_dark), ContextColors.colorOf(context, android.R.color.system_surface_container_lowest_dark), ContextColors.colorOf(context, android.R.color.system_surface_dim_dark), ContextColors.colorOf(context, android.R.color.system_primary_fixed), ContextColors.colorOf(context, android.R.color.system_primary_fixed_dim), ContextColors.colorOf(context, android.R.color.system_on_primary_fixed), ContextColors.colorOf(context, android.R.color.system_on_primary_fixed_variant), ContextColors.colorOf(context, android.R.color.system_secondary_fixed), ContextColors.colorOf(context, android.R.color.system_secondary_fixed_dim), ContextColors.colorOf(context, android.R.color.system_on_secondary_fixed), ContextColors.colorOf(context, android.R.color.system_on_secondary_fixed_variant), ContextColors.colorOf(context, android.R.color.system_tertiary_fixed), ContextColors.colorOf(context, android.R.color.system_tertiary_fixed_dim), ContextColors.colorOf(context, android.R.color.system_on_tertiary_fixed), ContextColors.colorOf(context, android.R.color.system_on_tertiary_fixed_variant), 331350016, 0);
                    } else {
                        // SDK 31 to 33 dark path. Values come from a computed DynamicColors object
                        // instead of system resources.
                        DynamicColors dynamicColors = DynamicColorSource.dynamicColors(context);
                        long primary = dynamicColors.primary;
                        long onPrimary = dynamicColors.onPrimary;
                        long primaryContainer = dynamicColors.primaryContainer;
                        long onPrimaryContainer = dynamicColors.onPrimaryContainer;
                        long inversePrimary = dynamicColors.inversePrimary;
                        long secondary = dynamicColors.secondary;
                        long onSecondary = dynamicColors.onSecondary;
                        long secondaryContainer = dynamicColors.secondaryContainer;
                        long onSecondaryContainer = dynamicColors.onSecondaryContainer;
                        long tertiary = dynamicColors.tertiary;
                        long onTertiary = dynamicColors.onTertiary;
                        long tertiaryContainer = dynamicColors.tertiaryContainer;
                        long onTertiaryContainer = dynamicColors.onTertiaryContainer;
                        long background = dynamicColors.background;
                        long onBackground = dynamicColors.onBackground;
                        long surface = dynamicColors.surface;
                        // background and onBackground are each passed twice, so the surface
                        // positions equal the background ones. primary is repeated after
                        // onSurfaceVariant, background is passed again near the end, and several
                        // container and fixed slots reuse the local values above.
                        colorsScheme = ColorSchemes.darkColorScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, background, onBackground, surface, dynamicColors.onSurfaceVariant, primary, onBackground, dynamicColors.inverseOnSurface, dynamicColors.outline, surface, dynamicColors.scrim, dynamicColors.surfaceBright, dynamicColors.surfaceContainer, dynamicColors.surfaceContainerHigh, dynamicColors.surfaceContainerHighest, dynamicColors.surfaceContainerLow, dynamicColors.surfaceContainerLowest, background, onPrimaryContainer, primary, dynamicColors.onPrimaryFixed, primaryContainer, onSecondaryContainer, secondary, dynamicColors.onSecondaryFixed, secondaryContainer, onTertiaryContainer, tertiary, dynamicColors.onTertiaryFixed, tertiaryContainer, 62914560, 0);
                    }
                } else if (Build.VERSION.SDK_INT >= 34) {
                    // Light counterpart of the SDK 34 dark call. Light resource variants fill the
                    // main slots, and the inverse positions read dark resources.
                    colorsScheme = ColorSchemes.lightColorScheme(ContextColors.colorOf(context, android.R.color.system_primary_light), ContextColors.colorOf(context, android.R.color.system_on_primary_light), ContextColors.colorOf(context, android.R.color.system_primary_container_light), ContextColors.colorOf(context, android.R.color.system_on_primary_container_light), ContextColors.colorOf(context, android.R.color.system_primary_dark), ContextColors.colorOf(context, android.R.color.system_secondary_light), ContextColors.colorOf(context, android.R.color.system_on_secondary_light), ContextColors.colorOf(context, android.R.color.system_secondary_container_light), ContextColors.colorOf(context, android.R.color.system_on_secondary_container_light), ContextColors.colorOf(context, android.R.color.system_tertiary_light), ContextColors.colorOf(context, android.R.color.system_on_tertiary_light), ContextColors.colorOf(context, android.R.color.system_tertiary_container_light), ContextColors.colorOf(context, android.R.color.system_on_tertiary_container_light), ContextColors.colorOf(context, android.R.color.system_background_light), ContextColors.colorOf(context, android.R.color.system_on_background_light), ContextColors.colorOf(context, android.R.color.system_surface_light), ContextColors.colorOf(context, android.R.color.system_on_surface_light), ContextColors.colorOf(context, android.R.color.system_surface_variant_light), ContextColors.colorOf(context, android.R.color.system_on_surface_variant_light), ContextColors.colorOf(context, android.R.color.system_primary_light), ContextColors.colorOf(context, android.R.color.system_surface_dark), ContextColors.colorOf(context, android.R.color.system_on_surface_dark), ContextColors.colorOf(context, android.R.color.system_outline_light), ContextColors.colorOf(context, android.R.color.system_outline_variant_light), 0L, ContextColors.colorOf(context, android.R.color.system_surface_bright_light), ContextColors.colorOf(context, android.R.color.system_surface_container_light), ContextColors.colorOf(context, android.R.color.system_surface_container_high_light), ContextColors.colorOf(context, android.R.color.system_surface_container_highest_light), ContextColors.colorOf(context, android.R.color.system_surface_container_low_light), ContextColors.colorOf(context, android.R.color.system_surface_container_lowest_light), ContextColors.colorOf(context, android.R.color.system_surface_dim_light), ContextColors.colorOf(context, android.R.color.system_primary_fixed), ContextColors.colorOf(context, android.R.color.system_primary_fixed_dim), ContextColors.colorOf(context, android.R.color.system_on_primary_fixed), ContextColors.colorOf(context, android.R.color.system_on_primary_fixed_variant), ContextColors.colorOf(context, android.R.color.system_secondary_fixed), ContextColors.colorOf(context, android.R.color.system_secondary_fixed_dim), ContextColors.colorOf(context, android.R.color.system_on_secondary_fixed), ContextColors.colorOf(context, android.R.color.system_on_secondary_fixed_variant), ContextColors.colorOf(context, android.R.color.system_tertiary_fixed), ContextColors.colorOf(context, android.R.color.system_tertiary_fixed_dim), ContextColors.colorOf(context, android.R.color.system_on_tertiary_fixed), ContextColors.colorOf(context, android.R.color.system_on_tertiary_fixed_variant), 331350016, 0);
                } else {
                    // SDK 31 to 33 light path. The light scheme reuses the same DynamicColors type
                    // as the dark path and maps its fields per slot.
                    DynamicColors dynamicColors = DynamicColorSource.dynamicColors(context);
                    // The locals are named after the scheme slot they fill, not after the field
                    // they read. For example, the local primary takes the inversePrimary field,
                    // and the local inversePrimary takes the primary field.
                    long primary = dynamicColors.inversePrimary;
                    long onPrimary = dynamicColors.lightOnPrimary;
                    long primaryContainer = dynamicColors.onPrimaryContainer;
                    long onPrimaryContainer = dynamicColors.onPrimaryFixed;
                    long inversePrimary = dynamicColors.primary;
                    long secondary = dynamicColors.lightSecondary;
                    long onSecondary = dynamicColors.lightOnSecondary;
                    long secondaryContainer = dynamicColors.onSecondaryContainer;
                    long onSecondaryContainer = dynamicColors.onSecondaryFixed;
                    long tertiary = dynamicColors.lightTertiary;
                    long onTertiary = dynamicColors.lightOnTertiary;
                    long tertiaryContainer = dynamicColors.onTertiaryContainer;
                    long onTertiaryContainer = dynamicColors.onTertiaryFixed;
                    long background = dynamicColors.lightBackground;
                    long onBackground = dynamicColors.surfaceContainerLow;
                    long surfaceVariant = dynamicColors.onBackground;
                    long onSurfaceVariant = dynamicColors.surface;
                    long inverseSurface = dynamicColors.inverseOnSurface;
                    long inverseOnSurface = dynamicColors.lightInverseOnSurface;
                    long outline = dynamicColors.lightOutline;
                    long outlineVariant = dynamicColors.onSurfaceVariant;
                    long scrim = dynamicColors.scrim;
                    long surfaceDim = dynamicColors.lightSurfaceDim;
                    // As in the dark fallback, background and onBackground each appear twice.
                    // surfaceVariant is reused in a later container slot, and the raw
                    // DynamicColors fields fill the remaining fixed positions.
                    colorsScheme = ColorSchemes.lightColorScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, background, onBackground, surfaceVariant, onSurfaceVariant, primary, inverseSurface, inverseOnSurface, outline, outlineVariant, scrim, background, dynamicColors.lightSurfaceContainer, dynamicColors.lightSurfaceContainerHigh, surfaceVariant, dynamicColors.lightSurfaceContainerLow, dynamicColors.lightSurfaceContainerLowest, surfaceDim, primaryContainer, inversePrimary, onPrimaryContainer, dynamicColors.primaryContainer, secondaryContainer, dynamicColors.secondary, onSecondaryContainer, dynamicColors.secondaryContainer, tertiaryContainer, dynamicColors.tertiary, onTertiaryContainer, dynamicColors.tertiaryContainer, 62914560, 0);
                }
            } else if (isDarkTheme) {
                // Fixed dark scheme when dynamic colors are off or unavailable.
                colorsScheme = darkScheme;
            } else {
                colorsScheme = lightScheme;
            }
            // Provides the light or dark palette according to isDarkTheme. The chosen scheme is
            // captured together with content in CapturingLambda, which receives it when the
            // composable lambda runs.
            CompositionLocalKt.CompositionLocalProvider(localHolder.provides(isDarkTheme ? darkColors : lightColors), (Function2) ComposableLambdaKt.rememberComposableLambda(1395728772, true, new CapturingLambda(22, colorsScheme, content), composer, 54), composer, 56);
        } else {
            // Skips the body when the flag check reports that nothing tracked has changed. The
            // restart group is still closed below.
            composer.skipToGroupEnd();
        }
        // Shared tail for the non-black path and for the skipped case.
        recomposeScope = composer.endRestartGroup();
        if (recomposeScope == null) {
            return;
        }
        // Same restart registration as in the black branch, differing only in the final int.
        recomposeScope.updateScope(new ThemeRestartLambda(mode, useDynamicColors, useAmoledBlack, content, changed, 1));
    }

    /**
     * Maps a ThemeMode to a dark flag. Each branch opens and closes its own replaceable group, and
     * only ordinal 0 reads the composition.
     */
    public static final boolean isDark(ThemeMode themeMode, Composer composer) {
        // A null receiver fails here with an exception.
        Intrinsics.checkNotNullParameter(themeMode, "<this>");
        // Ordinal 0 follows the system night mode, 1 is always light, 2 is always dark.
        int ordinal = themeMode.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    // Any ordinal other than 0, 1 or 2 closes its group and then throws, so every
                    // return value comes from one of the three known modes.
                    composer.startReplaceableGroup(-1512453063);
                    composer.endReplaceGroup();
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                composer.startReplaceableGroup(358703143);
                composer.endReplaceGroup();
                return true;
            }
            composer.startReplaceableGroup(358675404);
            composer.endReplaceGroup();
            return false;
        }
        composer.startReplaceableGroup(-1512451943);
        // Masking uiMode with 48 keeps the night bits, and 32 means night. For example, uiMode 33
        // gives 33 & 48 = 32, so dark; uiMode 17 gives 16, so light. Reading the configuration
        // local makes this recompose when the configuration changes.
        boolean z = (((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).uiMode & 48) == 32;
        composer.endReplaceGroup();
        return z;
    }
}
