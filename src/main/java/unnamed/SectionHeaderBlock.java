/*
 * Keeps one call's arguments to UiComponents.SectionHeader, including its trailing content and
 * both flag words, so that call can run again on a given composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of UiComponents.SectionHeader: runs it again with the same arguments. */
public final class SectionHeaderBlock implements Function2<Composer, Integer, Unit> {
    private final String text;
    private final Modifier modifier;
    private final Function2 trailing;
    private final int changed;
    /**
     * Passed on exactly as stored, unlike changed, which gets bit 0 set before every run.
     */
    private final int defaults;

    public SectionHeaderBlock(String text, Modifier modifier, Function2 trailing, int changed, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.trailing = trailing;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Only the composer comes from the caller; the Integer argument is ignored. Text, modifier
        // and trailing content are the ones from the first call.
        UiComponents.SectionHeader(text, modifier, trailing, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
