/*
 * Reruns ThemeKt.AppTheme with the theme mode, the two colour flags, the content and the changed
 * flags it captured. Compose calls it with a composer when the theme needs to run again.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of ThemeKt.AppTheme: runs it again with the same arguments. */
public final class ThemeRestartLambda implements Function2<Composer, Integer, Unit> {
    private final ThemeMode mode;
    private final boolean useDynamicColors;
    private final boolean useAmoledBlack;
    private final Function2 content;
    private final int changed;

    public ThemeRestartLambda(ThemeMode mode, boolean useDynamicColors, boolean useAmoledBlack, Function2 content, int changed, int kind) {
        this.mode = mode;
        this.useDynamicColors = useDynamicColors;
        this.useAmoledBlack = useAmoledBlack;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Bit 1 is set on the captured flags before updateChangedFlags, and the Integer argument
        // is ignored.
        ThemeKt.AppTheme(mode, useDynamicColors, useAmoledBlack, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
