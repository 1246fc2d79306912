package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import app.modern.firewall.R;

public final class SettingsContent implements ComposableContent2 {
    public final int screen;
    public final ScreenActions handler;
    public final StateHolder stateFlow;

    public SettingsContent(ScreenActions handler, StateHolder state, int screen) {
        this.screen = screen;
        this.handler = handler;
        this.stateFlow = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.screen) {
            case 0:
                ScopeRestart scopeRestart = (ScopeRestart) p0;
                ComposerImpl composer = (ComposerImpl) p1;
                int i = ((Integer) p2).intValue();
                Intrinsics.checkNotNullParameter(scopeRestart, "");
                if (composer.N(i & 1, (i & 17) != 16)) {
                        Modifier paddedModifier = androidx.compose.foundation.layout.b.j(ModifierCompanion.INSTANCE, 16, 0.0f, 2);
                        MeasurePolicy measurePolicy = RowLayouts.rowMeasurePolicy(CenterAlignment.spacedBy(12), Alignments.centerVertically, composer, 6);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionContext localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materializedModifier = ComposeNodeUtils.materializeModifier(composer, paddedModifier);
                        ComposeNodes.Companion.getClass();
                        ComposeNodeFactory composeNodeFactory = LayoutNodeCompanion.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(composeNodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeUtils.updateIfChanged(composer, LayoutNodeCompanion.setMeasurePolicy, measurePolicy);
                        ComposeNodeUtils.updateIfChanged(composer, LayoutNodeCompanion.setCompositionLocalMap, localMap);
                        NodeUpdater nodeUpdater = LayoutNodeCompanion.setCompositeKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposeRuntime.updateCompositeKeyHash(keyHash, composer, keyHash, nodeUpdater);
                        }
                        ComposeNodeUtils.updateIfChanged(composer, LayoutNodeCompanion.setModifier, materializedModifier);
                        ColorPalette colorPalette = (ColorPalette) composer.consume(ThemeKt.colorsLocal);
                        ImageVector allowedIcon = DividerComposable.allowedIcon();
                        StateHolder state = this.stateFlow;
                        String allowedCount = String.valueOf(((TrafficCounts) state.getValue()).allowed);
                        String allowedLabel = StringResources.stringResource(R.string.stat_allowed, composer);
                        long allowedBackground = colorPalette.allowedBackground;
                        long allowedContent = colorPalette.allowedContent;
                        float f = 1.0f;
                        if (!(1.0f > 0.0)) {
                            ComposePreconditions.throwIllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        LayoutWeightElement element = new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE
                                : 1.0f, true);
                        ScreenActions actions = this.handler;
                        boolean changed = composer.changed(actions);
                        Object remembered = composer.rememberedValue();
                        ComposerKey empty = ComposerEmpty.EMPTY;
                        if (changed || remembered == empty) {
                            remembered = new ActionCallback(actions, 2);
                            composer.updateRememberedValue(remembered);
                        }
                        NetworkIcons.statTile(allowedIcon, allowedCount, allowedLabel, allowedBackground, allowedContent, element, (ClickHandler) remembered, composer, 0);
                        ImageVector blockedIcon = CommonComponents.blockedIcon();
                        String blockedCount = String.valueOf(((TrafficCounts) state.getValue()).blocked);
                        String blockedLabel = StringResources.stringResource(R.string.stat_blocked, composer);
                        long blockedBackground = colorPalette.blockedBackground;
                        long blockedContent = colorPalette.blockedContent;
                        if (!(1.0f > 0.0)) {
                            ComposePreconditions.throwIllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        LayoutWeightElement element2 = new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE
                                : f, true);
                        boolean changed2 = composer.changed(actions);
                        Object remembered2 = composer.rememberedValue();
                        if (changed2 || remembered2 == empty) {
                            remembered2 = new ActionCallback(actions, 3);
                            composer.updateRememberedValue(remembered2);
                        }
                        NetworkIcons.statTile(blockedIcon, blockedCount, blockedLabel, blockedBackground, blockedContent, element2, (ClickHandler) remembered2, composer, 0);
                        composer.end(true);
                    } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ScopeRestart scopeRestart2 = (ScopeRestart) p0;
                ComposerImpl composer2 = (ComposerImpl) p1;
                int i2 = ((Integer) p2).intValue();
                Intrinsics.checkNotNullParameter(scopeRestart2, "");
                if (composer2.N(i2 & 1, (i2 & 17) != 16)) {
                        ColorPalette colorPalette2 = (ColorPalette) composer2.consume(ThemeKt.colorsLocal);
                        TintedColor cardColors = ListsKt.cardColors(colorPalette2.cardBackground, 0L, composer2, 14);
                        FillElement fillElement = androidx.compose.foundation.layout.c.a;
                        float f = 16;
                        Modifier cardModifier = closeablesKt.cardModifier(androidx.compose.foundation.layout.b.l(fillElement, f, 12, f, 0.0f, 8));
                        ScreenActions actions2 = this.handler;
                        boolean changed3 = composer2.changed(actions2);
                        Object remembered3 = composer2.rememberedValue();
                        if (changed3 || remembered3 == ComposerEmpty.EMPTY) {
                            remembered3 = new ActionCallback(actions2, 1);
                            composer2.updateRememberedValue(remembered3);
                        }
                        CommonComponents.card((ClickHandler) remembered3, cardModifier, false, null, cardColors, null, ComposableLambdaFactory.rememberComposableLambda(1744238579, new ScreenLambda(7, colorPalette2, this.stateFlow), composer2), composer2, 100663296);
                    } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ScopeRestart scopeRestart3 = (ScopeRestart) p0;
                ComposerImpl composer3 = (ComposerImpl) p1;
                int i3 = ((Integer) p2).intValue();
                Intrinsics.checkNotNullParameter(scopeRestart3, "");
                if (composer3.N(i3 & 1, (i3 & 17) != 16)) {
                        ImageVector pinIcon = closeablesKt.pinIcon();
                        String title = StringResources.stringResource(((SettingsState) this.stateFlow.getValue()).pinSet ? R.string.settings_pin_change : R.string.settings_pin_set, composer3);
                        String body = StringResources.stringResource(R.string.settings_pin_body, composer3);
                        ScreenActions actions3 = this.handler;
                        boolean changed4 = composer3.changed(actions3);
                        Object remembered4 = composer3.rememberedValue();
                        if (changed4 || remembered4 == ComposerEmpty.EMPTY) {
                            remembered4 = new ActionCallback(actions3, 8);
                            composer3.updateRememberedValue(remembered4);
                        }
                        SettingsItems.settingsItem(pinIcon, title, body, false, (ClickHandler) remembered4, composer3, 0, 8);
                    } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
