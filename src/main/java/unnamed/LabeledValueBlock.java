/*
 * Keeps the label, value and changed flags of UiComponents.LabeledValue so the composer can invoke
 * it again on recomposition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of UiComponents.LabeledValue: runs it again with the same arguments. */
public final class LabeledValueBlock implements Function2<Composer, Integer, Unit> {
    private final String label;
    private final String value;
    private final int changed;

    public LabeledValueBlock(String label, String value, int changed, int kind) {
        this.label = label;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The Integer the composer passes is ignored; the kept changed flags, with the low bit
        // set, go through updateChangedFlags.
        UiComponents.LabeledValue(label, value, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
