/*
 * Captures the six arguments of UiComponents.InfoCard when built and replays them each time the
 * composer invokes this block, so the card can be recomposed by itself with the caller's original
 * values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of UiComponents.InfoCard: runs it again with the same arguments. */
public final class InfoCardBlock implements Function2<Composer, Integer, Unit> {
    private final ImageVector imageVector;
    private final String title;
    private final String body;
    private final Modifier modifier;
    private final int changed;
    private final int defaults;

    public InfoCardBlock(ImageVector imageVector, String title, String body, Modifier modifier, int changed, int defaults) {
        this.imageVector = imageVector;
        this.title = title;
        this.body = body;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The stored changed flags get their low bit set and go through updateChangedFlags before
        // reuse, defaults is passed unchanged, and the Integer the composer supplies is ignored.
        UiComponents.InfoCard(imageVector, title, body, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
