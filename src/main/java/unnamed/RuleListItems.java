package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** The requests list's header item: the hint ({@link SettingsSectionContent} 2). */
public final class RuleListItems {
    public static final ComposableLambda header = ComposableLambdaKt.composableLambdaInstance(-1084531920, false, new SettingsSectionContent(2));

    private RuleListItems() {
    }
}
