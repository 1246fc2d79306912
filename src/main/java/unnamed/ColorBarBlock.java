/*
 * Replays the colour bar composable when Compose restarts its scope, reusing the colour, modifier
 * and flags captured at the first call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of UiComponents.ColorBar: runs it again with the same arguments. */
public final class ColorBarBlock implements Function2<Composer, Integer, Unit> {
    private final long color;
    private final Modifier modifier;
    private final int changed;

    public ColorBarBlock(long color, Modifier modifier, int changed, int kind) {
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // ORing in bit 0 forces the rerun to execute, and updateChangedFlags turns the stored mask
        // into one fit for a fresh call; the composer's own flag word is not read.
        UiComponents.ColorBar(color, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
