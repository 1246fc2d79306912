/*
 * Keeps one RuleChip call's arguments, including its tap handler, so Compose can replay the chip
 * with them when its restart scope is invalidated.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of UiComponents.RuleChip: runs it again with the same arguments. */
public final class RuleChipBlock implements Function2<Composer, Integer, Unit> {
    private final NetworkType network;
    private final Decision decision;
    private final Boolean isDefaultAllow;
    private final Function0 onClick;
    private final int changed;

    /**
     * kind is accepted but not stored, so every block of this class replays RuleChip alike.
     */
    public RuleChipBlock(NetworkType network, Decision decision, Boolean isDefaultAllow, Function0 onClick, int changed, int kind) {
        this.network = network;
        this.decision = decision;
        this.isDefaultAllow = isDefaultAllow;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The call passes the same five arguments. The changed flags get the low bit set and are
        // rebuilt by updateChangedFlags, so the body reruns instead of being skipped.
        UiComponents.RuleChip(network, decision, isDefaultAllow, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
