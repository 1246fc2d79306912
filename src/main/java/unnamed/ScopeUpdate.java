/*
 * Draws an activity's content again by calling onLaunchResult on the stored activity, using the
 * stored changed flags and the composer it is handed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of an activity's content (AdvancedActivity kind 0, MatchesActivity kind 12): runs it again. */
public final class ScopeUpdate implements Function2<Composer, Integer, Unit> {
    private final int changed;
    private final BaseComposeActivity activity;

    public ScopeUpdate(int changed, int kind, BaseComposeActivity activity) {
        this.changed = changed;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Bit 0 is set on the stored flags before they go through updateChangedFlags. The Integer
        // argument is not used.
        activity.onLaunchResult(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer);
        return Unit.INSTANCE;
    }
}
