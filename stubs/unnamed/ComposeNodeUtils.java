// Adapter (stubs/, kind a): two steps R8 outlined from the library's inline Layout, under the holder
// name the lowered code calls: Composer.materializeModifier in its replace group, and Updater.set
// (remember the value, apply it to the node when it changed).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ComposeNodeUtils {
    private ComposeNodeUtils() {
    }

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        composer.startReplaceGroup(439770924);
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
        composer.endReplaceGroup();
        return materialized;
    }

    public static void updateIfChanged(Composer composer, Function2 setter, Object value) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }
}
