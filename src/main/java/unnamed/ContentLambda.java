/*
 * Runs the theme body inside Material theming with ThemeKt's fixed light medium-contrast scheme
 * and its shared shapes and typography; no scheme is passed in.
 */
package unnamed;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** AppTheme's contrast path: the theme content inside MaterialTheme with the medium-contrast scheme. */
public final class ContentLambda implements Function2<Composer, Integer, Unit> {
    private final Function2 content;

    public ContentLambda(Function2 content) {
        this.content = content;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Low bits equal to 2 let the composer skip; any other value runs the body.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            MaterialThemeKt.MaterialTheme(ThemeKt.lightMediumContrastScheme, ThemeKt.shapes, ThemeKt.typography, content, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
