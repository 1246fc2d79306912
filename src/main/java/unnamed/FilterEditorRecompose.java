package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of FirewallHelpers.renderFilterEditor: runs it again with the same arguments. */
public final class FilterEditorRecompose implements Function2<Composer, Integer, Unit> {
    private final FilterRule rule;
    private final Function0 onDismiss;
    private final int changed;

    public FilterEditorRecompose(FilterRule rule, Function0 onDismiss, int changed, int kind) {
        this.rule = rule;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        FirewallHelpers.renderFilterEditor(rule, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
