/*
 * Composable item content for a lazy list that draws one of three rows chosen by screen: a row of
 * two tiles showing allowed and blocked counts, a clickable card whose body is another composable
 * lambda, or a PIN item. Each branch checks whether it must run, reads the shared State, and
 * remembers a click callback built from the ScreenActions handler so that it survives
 * recompositions.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.CardColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;

import app.modern.firewall.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsContent implements Function3 {
    /**
     * Chooses the branch in invoke: 0 for the statistics row, 1 for the card, and any other value
     * for the PIN item.
     */
    public final int screen;
    public final ScreenActions handler;
    /**
     * Its value type depends on the branch: case 0 reads it as TrafficSummary and the default
     * branch as SettingsState, so a mismatched state throws ClassCastException; case 1 only passes
     * it on.
     */
    public final State stateFlow;

    public SettingsContent(ScreenActions handler, State state, int screen) {
        this.screen = screen;
        this.handler = handler;
        this.stateFlow = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.screen) {
            case 0:
                LazyItemScope scopeRestart = (LazyItemScope) p0;
                Composer composer = (Composer) p1;
                int i = ((Integer) p2).intValue();
                Intrinsics.checkNotNullParameter(scopeRestart, "");
                // The third argument is the composer's change bitmask; shouldExecute uses its low
                // bits to decide between running the body and skipping the whole group.
                if (composer.shouldExecute((i & 17) != 16, i & 1)) {
                        Modifier paddedModifier = androidx.compose.foundation.layout.b.j(ModifierCompanion.INSTANCE, 16, 0.0f, 2);
                        // Row policy that places children 12 apart and centers them vertically.
                        MeasurePolicy measurePolicy = RowLayouts.rowMeasurePolicy(CenterAlignment.spacedBy(12), Alignments.centerVertically, composer, 6);
                        // The Row layout node is emitted by hand: start a reusable node, create it
                        // when inserting or reuse the existing one, push the measure policy,
                        // locals, key hash and modifier, emit the children, then call endNode;
                        // these calls must stay paired and in this order.
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materializedModifier = FirewallHelpers.resolveModifierScoped(composer, paddedModifier);
                        ComposeNodes.Companion.getClass();
                        Function0 composeNodeFactory = LayoutNodeCompanion.constructor;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(composeNodeFactory);
                        } else {
                            composer.useNode();
                        }
                        FirewallHelpers.updateIfChanged(composer, LayoutNodeCompanion.setMeasurePolicy, measurePolicy);
                        FirewallHelpers.updateIfChanged(composer, LayoutNodeCompanion.setCompositionLocalMap, localMap);
                        Function2 nodeUpdater = LayoutNodeCompanion.setCompositeKeyHash;
                        // The key hash is written only on first insertion or when it differs from
                        // the remembered one, which avoids a node update on every recomposition.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposeRuntime.updateNodeKey(keyHash, composer, keyHash, nodeUpdater);
                        }
                        FirewallHelpers.updateIfChanged(composer, LayoutNodeCompanion.setModifier, materializedModifier);
                        ColorPalette colorPalette = (ColorPalette) composer.consume(ThemeKt.colorsLocal);
                        ImageVector allowedIcon = DividerComposable.allowedIcon();
                        State state = this.stateFlow;
                        // Counts are read from the state during composition, so a change to the
                        // allowed or denied value recomposes this row.
                        String allowedCount = String.valueOf(((TrafficSummary) state.getValue()).allowed);
                        String allowedLabel = StringResources.stringResource(R.string.stat_allowed, composer);
                        long allowedBackground = colorPalette.allowContainer;
                        long allowedContent = colorPalette.allowContent;
                        float f = 1.0f;
                        // Weight 1 with fill on both tiles splits the row width equally; the
                        // positivity check always passes and the clamp never applies to 1.0.
                        if (!(1.0f > 0.0)) {
                            PreconditionHelper.require("invalid weight; must be greater than zero");
                        }
                        LayoutWeightElement element = new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE
                                : 1.0f, true);
                        ScreenActions actions = this.handler;
                        boolean changed = composer.changed(actions);
                        // rememberedValue reads the next slot in order, so the remember blocks in
                        // each branch must keep the same sequence across recompositions.
                        Object remembered = composer.rememberedValue();
                        Object empty = ComposerEmpty.EMPTY;
                        // The callback is rebuilt only when the handler changed or the slot is
                        // empty, so statTile otherwise keeps receiving the same instance; the
                        // allowed and blocked tiles use distinct ActionCallback codes, 2 and 3.
                        if (changed || remembered == empty) {
                            remembered = new ActionCallback(actions, 2);
                            composer.updateRememberedValue(remembered);
                        }
                        NetworkIcons.statTile(allowedIcon, allowedCount, allowedLabel, allowedBackground, allowedContent, element, (Function0) remembered, composer, 0);
                        ImageVector blockedIcon = CommonComponents.blockedIcon();
                        String blockedCount = String.valueOf(((TrafficSummary) state.getValue()).denied);
                        String blockedLabel = StringResources.stringResource(R.string.stat_blocked, composer);
                        long blockedBackground = colorPalette.blockContainer;
                        long blockedContent = colorPalette.blockContent;
                        if (!(1.0f > 0.0)) {
                            PreconditionHelper.require("invalid weight; must be greater than zero");
                        }
                        LayoutWeightElement element2 = new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE
                                : f, true);
                        boolean changed2 = composer.changed(actions);
                        Object remembered2 = composer.rememberedValue();
                        if (changed2 || remembered2 == empty) {
                            remembered2 = new ActionCallback(actions, 3);
                            composer.updateRememberedValue(remembered2);
                        }
                        NetworkIcons.statTile(blockedIcon, blockedCount, blockedLabel, blockedBackground, blockedContent, element2, (Function0) remembered2, composer, 0);
                        // Closes the node opened by startReusableNode, after both tiles have been
                        // emitted as its children.
                        composer.endNode();
                    } else {
                    // Skipping leaves the previous output in place when the composer reports that
                    // no inputs changed.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                LazyItemScope scopeRestart2 = (LazyItemScope) p0;
                Composer composer2 = (Composer) p1;
                int i2 = ((Integer) p2).intValue();
                Intrinsics.checkNotNullParameter(scopeRestart2, "");
                if (composer2.shouldExecute((i2 & 17) != 16, i2 & 1)) {
                        ColorPalette colorPalette2 = (ColorPalette) composer2.consume(ThemeKt.colorsLocal);
                        // The card background comes from the palette, which is read through the
                        // theme's composition local.
                        CardColors cardColors = ListsKt.cardColors(colorPalette2.cardBackground, 0L, composer2, 14);
                        Modifier fillElement = androidx.compose.foundation.layout.c.a;
                        float f = 16;
                        Modifier cardModifier = CloseablesKt.cardModifier(androidx.compose.foundation.layout.b.l(fillElement, f, 12, f, 0.0f, 8));
                        ScreenActions actions2 = this.handler;
                        boolean changed3 = composer2.changed(actions2);
                        Object remembered3 = composer2.rememberedValue();
                        if (changed3 || remembered3 == ComposerEmpty.EMPTY) {
                            remembered3 = new ActionCallback(actions2, 1);
                            composer2.updateRememberedValue(remembered3);
                        }
                        // The card's content lambda is remembered under a fixed key with the
                        // palette and state captured, so the card gets the same lambda instance
                        // across recompositions.
                        CommonComponents.card((Function0) remembered3, cardModifier, false, null, cardColors, null, ComposableLambdaFactory.rememberComposableLambda(1744238579, new ScreenLambda(7, colorPalette2, this.stateFlow), composer2), composer2, 100663296);
                    } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope scopeRestart3 = (LazyItemScope) p0;
                Composer composer3 = (Composer) p1;
                int i3 = ((Integer) p2).intValue();
                Intrinsics.checkNotNullParameter(scopeRestart3, "");
                if (composer3.shouldExecute((i3 & 17) != 16, i3 & 1)) {
                        ImageVector pinIcon = CloseablesKt.pinIcon();
                        // The title switches between the change-PIN and set-PIN strings according
                        // to the state's pinSet flag.
                        String title = StringResources.stringResource(((SettingsState) this.stateFlow.getValue()).pinSet ? R.string.settings_pin_change : R.string.settings_pin_set, composer3);
                        String body = StringResources.stringResource(R.string.settings_pin_body, composer3);
                        ScreenActions actions3 = this.handler;
                        boolean changed4 = composer3.changed(actions3);
                        Object remembered4 = composer3.rememberedValue();
                        if (changed4 || remembered4 == ComposerEmpty.EMPTY) {
                            // The click callback is remembered the same way as in the other
                            // branches, here with code 8.
                            remembered4 = new ActionCallback(actions3, 8);
                            composer3.updateRememberedValue(remembered4);
                        }
                        SettingsItemComposable.SettingsItem(pinIcon, title, body, false, (Function0) remembered4, composer3, 0, 8);
                    } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
