/*
 * Emits the keep-on card through Compose in one of two modes fixed by the constructor. Kind 0 runs
 * as a lazy-list item: it reads a Boolean state and a FirewallState, builds three remembered
 * callbacks from the activity and the checked state, and hands them to
 * LayoutNodeHelper.keepOnCard. Kind 1 runs inside a card's ColumnScope and emits the body itself:
 * a column holding a row with icon, title and close button, then a body text and one or two
 * options. Both modes skip their work when the composer allows it. Both read remembered slots and
 * groups in a fixed order that must stay the same on every pass.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;

import app.modern.firewall.MainActivity;
import app.modern.firewall.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KFunction;

public final class KeepOnContent implements Function3 {
    /**
     * The value is 0 or 1, fixed by which constructor ran. invoke casts the four Object fields
     * back to the types that constructor stored, so a new kind needs its own constructor and
     * branch.
     */
    public final int kind;
    public final boolean isEnabled;
    public final Object target;
    public final Object checked;
    public final Object onChange;
    public final Object switchState;

    /**
     * In kind 1, target is the battery option's action, switchState is the always-on option's
     * action and onChange is the close button's action. A null checked hides the always-on option,
     * and false adds a hint below it.
     */
    public KeepOnContent(boolean isEnabled, Function0 target, Boolean checked, Function0 switchState, Function0 onChange) {
        kind = 1;
        this.isEnabled = isEnabled;
        this.target = target;
        this.checked = checked;
        this.switchState = switchState;
        this.onChange = onChange;
    }

    /**
     * In kind 0, onChange supplies the always-on Boolean and switchState the FirewallState that
     * gates it. checked keys the remembered dismiss action, and target owns the two activity
     * actions.
     */
    public KeepOnContent(boolean isEnabled, MainActivity target, MutableState checked, State onChange, MutableState switchState) {
        kind = 0;
        this.isEnabled = isEnabled;
        this.target = target;
        this.checked = checked;
        this.onChange = onChange;
        this.switchState = switchState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                {
                    MainActivity target = (MainActivity) this.target;
                    MutableState checked = (MutableState) this.checked;
                    State onChange = (State) this.onChange;
                    State switchState = (MutableState) this.switchState;
                    LazyItemScope scope = (LazyItemScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    Intrinsics.checkNotNullParameter(scope, "$this$item");
                    // When flags & 0x11 equals 16 and the composer can skip, shouldExecute returns
                    // false and skipToGroupEnd keeps the previous output instead of running the
                    // body.
                    if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                        Boolean value = (Boolean) onChange.getValue();
                        value.booleanValue();
                        // The always-on state is only shown while the firewall runs
                        Boolean alwaysOn = (FirewallState) switchState.getValue() != FirewallState.RUNNING ? null : value;
                        // This callback is remembered and keyed on the activity. A new reference
                        // to requestBatteryExemption is made on first composition, when the slot
                        // is EMPTY, or when target is a different instance. Otherwise the stored
                        // reference is reused, so keepOnCard gets the same object across passes.
                        boolean batteryChanged = composer.changedInstance(target);
                        Object batteryAction = composer.rememberedValue();
                        Object empty = ComposerEmpty.EMPTY;
                        if (batteryChanged || batteryAction == empty) {
                            FunctionReference action = new FunctionReference(0, target, BaseComposeActivity.class,
                                    "requestBatteryExemption", "requestBatteryExemption()V", 0, 0, 15);
                            composer.updateRememberedValue(action);
                            batteryAction = action;
                        }
                        Function0 onBattery = (Function0) (KFunction) batteryAction;
                        // The next slot uses the same pattern for openVpnSettings. The three
                        // rememberedValue reads must keep this order because each one reads the
                        // slot after the previous one.
                        boolean settingsChanged = composer.changedInstance(target);
                        Object settingsAction = composer.rememberedValue();
                        if (settingsChanged || settingsAction == empty) {
                            FunctionReference action = new FunctionReference(0, target, BaseComposeActivity.class,
                                    "openVpnSettings", "openVpnSettings()V", 0, 0, 16);
                            composer.updateRememberedValue(action);
                            settingsAction = action;
                        }
                        Function0 onSettings = (Function0) (KFunction) settingsAction;
                        // This slot is keyed with changed on checked, so the dismiss action is
                        // rebuilt only when a different checked is passed in.
                        boolean checkedChanged = composer.changed(checked);
                        Object dismissAction = composer.rememberedValue();
                        if (checkedChanged || dismissAction == empty) {
                            dismissAction = new KeepOnAction(checked, 15);
                            composer.updateRememberedValue(dismissAction);
                        }
                        Function0 onDismiss = (Function0) dismissAction;
                        LayoutNodeHelper.keepOnCard(isEnabled, alwaysOn, onBattery, onSettings, onDismiss, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function0 target = (Function0) this.target;
                    Boolean checked = (Boolean) this.checked;
                    Function0 switchState = (Function0) this.switchState;
                    Function0 onChange = (Function0) this.onChange;
                    ColumnScope scope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    // The ColumnScope is only null-checked and is not otherwise used in this
                    // branch.
                    Intrinsics.checkNotNullParameter(scope, "$this$Card");
                    if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                        // spacing (12) goes to the column padding, the spacer and both padded
                        // texts, so changing it moves all of them together.
                        float spacing = 12;
                        Modifier modifier = Modifier.Companion;
                        Modifier paddedModifier = androidx.compose.foundation.layout.b.k(modifier, 16, spacing, 4, 14);
                        // The column measure policy is built from CenterAlignment.top and
                        // Alignments.start before the node starts, so it can be written into the
                        // node below.
                        MeasurePolicy columnPolicy = ColumnLayouts.measurePolicy(CenterAlignment.top, Alignments.start, composer, 0);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = FirewallHelpers.resolveModifierScoped(composer, paddedModifier);
                        UiNodeInterface.COMPANION.getClass();
                        Function0 factory = LayoutNodeCompanion.constructor;
                        // Starts the column node: createNode builds it with factory on first
                        // insertion, and useNode reuses the existing node. The matching endNode is
                        // the last call of this branch.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setPolicy = LayoutNodeCompanion.setMeasurePolicy;
                        FirewallHelpers.updateIfChanged(composer, setPolicy, columnPolicy);
                        Function2 setLocals = LayoutNodeCompanion.setLocalMap;
                        FirewallHelpers.updateIfChanged(composer, setLocals, locals);
                        Function2 setKeyHash = LayoutNodeCompanion.setCompositeKeyHash;
                        // The key hash is written through updateNodeKey when inserting or when it
                        // differs from the remembered value, unlike policy, locals and modifier,
                        // which go through updateIfChanged.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposeRuntime.updateNodeKey(keyHash, composer, keyHash, setKeyHash);
                        }
                        Function2 setModifier = LayoutNodeCompanion.setModifier;
                        FirewallHelpers.updateIfChanged(composer, setModifier, columnModifier);
                        Alignment.Vertical centerVertically = Alignments.centerVertically;
                        // The row repeats the same node steps with its own policy, key hash,
                        // locals and modifier. It nests inside the column because the column's
                        // endNode has not run yet.
                        MeasurePolicy rowPolicy = RowLayouts.measurePolicy(CenterAlignment.start, centerVertically, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = FirewallHelpers.resolveModifierScoped(composer, modifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        FirewallHelpers.updateIfChanged(composer, setPolicy, rowPolicy);
                        FirewallHelpers.updateIfChanged(composer, setLocals, rowLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                            ComposeRuntime.updateNodeKey(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        FirewallHelpers.updateIfChanged(composer, setModifier, rowModifier);
                        IconComposables.Icon(EnhanceableIconsKt.keepOnIcon(), null, null, 0L, composer, 48, 12);
                        ListsKt.Spacer(composer, androidx.compose.foundation.layout.c.m(modifier, spacing));
                        String title = StringResources.stringResource(R.string.keep_on_title, composer);
                        ProvidableCompositionLocal typographyLocal = TypographyKt.getLocalTypography();
                        TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).getTitleMedium();
                        if (!(1.0F > 0.0)) {
                            PreconditionHelper.require("invalid weight; must be greater than zero");
                        }
                        // LayoutWeightElement with weight 1 and fill true gives the title all the
                        // width that the icon, spacer and close button leave in the row, which
                        // pushes the button to the end.
                        TextComposable.text(title, new LayoutWeightElement(1.0F, true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                titleStyle, composer, 0, 0, 131068);
                        // The close button runs onChange, and RuleCallback.closeContent is its
                        // content.
                        ComposeHelpers.iconButton(onChange, null, false, null, null, RuleCallback.closeContent, composer, 1572864, 62);
                        // Closes the row, so the body text and the options that follow stack in
                        // the column beneath it.
                        composer.endNode();
                        String body = StringResources.stringResource(R.string.keep_on_body, composer);
                        TextStyle bodyStyle = ((Typography) composer.consume(typographyLocal)).getBodyMedium();
                        TextComposable.text(body, androidx.compose.foundation.layout.b.l(modifier, 0.0F, 0.0F, spacing, 8, 3), 0L, 0L, null, null,
                                0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0, 131068);
                        // The battery option is emitted on every pass with isEnabled and target.
                        // The always-on option below takes checked and switchState in the same
                        // argument positions.
                        LayoutNodeHelper.keepOnOption(FirewallHelpers.batteryIcon(), R.string.keep_on_battery, R.string.keep_on_battery_done, isEnabled, target, composer, 0);
                        // Replace groups keep the slot table aligned across branches. When checked
                        // is null, or for the inner group when it is true, an empty group keyed
                        // -1951662463 is started instead, so every endReplaceGroup has a matching
                        // start. For example, checked false emits the option in group -1931497552
                        // and the hint in -1931323642, while checked null emits only the empty
                        // outer group.
                        if (checked != null) {
                            composer.startReplaceGroup(-1931497552);
                            LayoutNodeHelper.keepOnOption(RuleCallback.alwaysOnIcon(), R.string.keep_on_always, R.string.keep_on_always_done, checked, switchState, composer, 0);
                            // The Boolean is unboxed here only after the null test above.
                            if (!checked) {
                                composer.startReplaceGroup(-1931323642);
                                String hint = StringResources.stringResource(R.string.keep_on_always_hint, composer);
                                TextStyle hintStyle = ((Typography) composer.consume(typographyLocal)).getBodySmall();
                                TextComposable.text(hint, androidx.compose.foundation.layout.b.l(modifier, 0.0F, 2, spacing, 0.0F, 9), 0L, 0L, null,
                                        null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 131068);
                            } else {
                                composer.startReplaceGroup(-1951662463);
                            }
                            // Ends whichever inner group was started, either -1931323642 or the
                            // empty one.
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1951662463);
                        }
                        // Ends the outer group opened by either branch.
                        composer.endReplaceGroup();
                        // Closes the column node started at the top of this branch.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
