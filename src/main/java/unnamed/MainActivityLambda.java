/*
 * Recomposes the main activity's content when Compose restarts its scope, by passing the flags
 * saved when the block was made back to onLaunchResult.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.modern.firewall.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of the main activity's content: runs it again. */
public final class MainActivityLambda implements Function2<Composer, Integer, Unit> {
    private final MainActivity activity;
    private final int changed;

    public MainActivityLambda(MainActivity activity, int changed, int kind) {
        this.activity = activity;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The saved flags get bit 1 before updateChangedFlags, and the Integer argument is not
        // read.
        activity.onLaunchResult(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer);
        return Unit.INSTANCE;
    }
}
