/*
 * Supplies the body of the theme composable: when Compose asks it to run, it applies Material
 * theming with the captured scheme and content plus ThemeKt's shared shapes and typography;
 * otherwise it skips its group.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** AppTheme's content: MaterialTheme with the chosen scheme and the app's shapes and typography. */
public final class CapturingLambda implements Function2<Composer, Integer, Unit> {
    private final ColorScheme scheme;
    private final Function2 content;

    /**
     * kind is not kept; only scheme and content are read later.
     */
    public CapturingLambda(int kind, ColorScheme scheme, Function2 content) {
        this.scheme = scheme;
        this.content = content;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // A changed mask whose low two bits are 2 gives false and lets the composer skip; 0, 1 or
        // 3 gives true, so the body runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            MaterialThemeKt.MaterialTheme(scheme, ThemeKt.shapes, ThemeKt.typography, content, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
