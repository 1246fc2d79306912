// Adapter: two steps R8 outlined from the library's inline Layout, under the holder
// name the lowered code calls: Composer.materializeModifier in its replace group, and Updater.set;
// both hand on to the same steps FirewallHelpers keeps for the other lowered layouts.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ComposeNodeUtils {
    private ComposeNodeUtils() {
    }

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return FirewallHelpers.resolveModifierScoped(composer, modifier);
    }

    public static void updateIfChanged(Composer composer, Function2 setter, Object value) {
        FirewallHelpers.updateIfChanged(composer, setter, value);
    }
}
