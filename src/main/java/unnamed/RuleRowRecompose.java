/*
 * Keeps the five arguments of one FirewallHelpers.renderRuleRow call so that the same call can be
 * made again on whatever composer it is handed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of FirewallHelpers.renderRuleRow: runs it again with the same arguments. */
public final class RuleRowRecompose implements Function2<Composer, Integer, Unit> {
    private final ImageVector icon;
    private final String label;
    private final boolean checked;
    private final Function1 onCheckedChange;
    /**
     * These are the flags as the first call got them. Each run sets bit 0 on this stored value and
     * passes the result through updateChangedFlags, so the field itself never changes.
     */
    private final int changed;

    public RuleRowRecompose(ImageVector icon, String label, boolean checked, Function1 onCheckedChange, int changed) {
        this.icon = icon;
        this.label = label;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The Integer argument is ignored. Each run draws the row again from the stored icon,
        // label, checked value and callback, with only the composer coming from the caller.
        FirewallHelpers.renderRuleRow(icon, label, checked, onCheckedChange, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
