/*
 * Holds the arguments of one RoundedImage call so that Compose can rerun that call through invoke
 * when its scope is invalidated.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of UiComponents.RoundedImage: runs it again with the same arguments. */
public final class RoundedImageBlock implements Function2<Composer, Integer, Unit> {
    private final String str;
    private final float f;
    private final Modifier modifier;
    private final int changed;

    public RoundedImageBlock(String str, float f, Modifier modifier, int changed) {
        this.str = str;
        this.f = f;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Setting the low bit of changed asks for the body to run again rather than be skipped.
        // updateChangedFlags turns the stored flags into ones valid for a fresh call.
        UiComponents.RoundedImage(str, f, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
