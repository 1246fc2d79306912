/*
 * Packs six composable bodies into one Function3: kind picks the branch of invoke, which casts the
 * four captured objects to that branch's types. Each branch either skips to its group end or reads
 * its State values, remembers callbacks in the composer and calls the shared composables. Branch 0
 * emits two top-bar actions, 1 a column explaining one network's rule, 2 one rule row, 3 and the
 * default branch the firewall state with a toggle, and 4 a PIN step inside a box. Only branch 4
 * reads the receiver, as PaddingValues.
 */
package unnamed;

import app.modern.firewall.AdvancedActivity;
import app.modern.firewall.MainActivity;
import app.modern.firewall.R;

import java.util.List;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ComposableLambda implements Function3 {
   /**
    * Selects the branch of invoke; the typed constructors set 4 and 5, and any value other than 0
    * to 4 runs the default branch.
    */
   public final int kind;
   /**
    * The meaning of these four objects depends on kind, and invoke casts them without checks, so a
    * wrong combination fails with ClassCastException when composed.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   /**
    * Captures for the PIN branch: fourth supplies the step index, second the optional error
    * resource id, and first and third go only into the PIN callback.
    */
   public ComposableLambda(PinState fourth, MutableState second, MutableState first, MutableState third) {
      this.kind = 4;
      this.fourth = fourth;
      this.second = second;
      this.first = first;
      this.third = third;
   }

   /**
    * Captures for the default branch; no case matches kind 5, so it falls through to default.
    */
   public ComposableLambda(MainActivity first, MutableState second, State third, State fourth) {
      this.kind = 5;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   /**
    * Accepts any kind; the parameter order puts second before first, unlike the field order.
    */
   public ComposableLambda(Object second, Object first, Object third, Object fourth, int kind) {
      this.kind = kind;
      this.second = second;
      this.first = first;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
      // Every branch returns Unit.INSTANCE; branch 1 can also throw NoWhenBranchMatchedException
      // for an unhandled enum value.
      switch (this.kind) {
         case 0: {
            MutableState second = (MutableState) this.second;
            MutableState first = (MutableState) this.first;
            MutableState third = (MutableState) this.third;
            State fourth = (MutableState) this.fourth;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            // Masks changed with 17: for changed 16 the result is 16, the first argument is false
            // and the body may be skipped, with skipToGroupEnd keeping the last output; for 0 or
            // 17 the first argument is true and the body runs.
            if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
               // The non-short-circuit | makes both changed calls run on every pass, so the
               // composer sees the same sequence of checks; the click handler is rebuilt when
               // either state argument differs from the last pass.
               boolean invalid = composer.changed(second) | composer.changed(first);
               Object navClick = composer.rememberedValue();
               Object empty = ComposerEmpty.EMPTY;
               // EMPTY means nothing has been remembered yet, as on the first composition.
               if (invalid || navClick == empty) {
                  navClick = new NavClick(second, first, 0);
                  composer.updateRememberedValue(navClick);
               }

               // First action: the remembered NavClick plus a title composable that captures
               // second.
               DynamicColorSource.topAppBar((Function0) navClick, null, false, null, null, ComposableLambdaFactory.rememberComposableLambda(605498413, new TitleContent(second, 2), composer), composer, 1572864, 62);
               Object decisionCallback = composer.rememberedValue();
               // Stored only when nothing is remembered yet, with no input check, so the
               // DecisionCallback over third from the first pass is reused afterwards.
               if (decisionCallback == empty) {
                  decisionCallback = new DecisionCallback(third, 4);
                  composer.updateRememberedValue(decisionCallback);
               }

               // Second action: its third argument is true only while the list held by fourth is
               // non-empty, so an empty list passes false.
               DynamicColorSource.topAppBar((Function0) decisionCallback, null, !((List) fourth.getValue()).isEmpty(), null, null, ComposeStates.secondActionIcon(), composer, 1572870, 58);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 1: {
            // second is the explicit decision for this network and may be null; first is the
            // default action explained when it is null; fourth goes to the tab content. The skip
            // rule is the same as in branch 0.
            Decision second = (Decision) this.second;
            Action first = (Action) this.first;
            NetworkType third = (NetworkType) this.third;
            Function1 fourth = (Function1) this.fourth;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
               Modifier modifier = ModifierCompanion.INSTANCE;
               Modifier padded = androidx.compose.foundation.layout.b.h(modifier, 16);
               // Emits a column layout node: start the node, create it on first insertion or reuse
               // the existing one, then push measure policy, composition locals, key hash and
               // modifier into it before any child is emitted.
               MeasurePolicy columnPolicy = LayoutPolicies.measurePolicy(CenterAlignment.columnArrangement, Alignments.columnAlignment, composer, 0);
               int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               Modifier columnModifier = FirewallHelpers.resolveModifierScoped(composer, padded);
               Function0 factory = LayoutNodeCompanion.factory;
               composer.startNode();
               if (composer.getInserting()) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               Function2 setMeasurePolicy = LayoutNodeCompanion.setMeasurePolicy;
               FirewallHelpers.updateIfChanged(composer, setMeasurePolicy, columnPolicy);
               Function2 setLocals = LayoutNodeCompanion.setLocals;
               FirewallHelpers.updateIfChanged(composer, setLocals, locals);
               Function2 setKeyHash = LayoutNodeCompanion.setKeyHash;
               // The key hash is written only on insertion or when it differs from the remembered
               // one, so an unchanged pass does no node update.
               if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                  ComposeRuntime.updateNodeKey(keyHash, composer, keyHash, setKeyHash);
               }

               Function2 setModifier = LayoutNodeCompanion.setModifier;
               FirewallHelpers.updateIfChanged(composer, setModifier, columnModifier);
               Alignment.Vertical rowAlignment = Alignments.rowAlignment;
               // A row nested in the column holds the network icon and label; the endNode after
               // the label closes this row, and the column's own endNode comes at the very end.
               MeasurePolicy rowPolicy = RowLayouts.measurePolicy(CenterAlignment.rowArrangement, rowAlignment, composer, 48);
               int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
               Modifier rowModifier = FirewallHelpers.resolveModifierScoped(composer, modifier);
               composer.startNode();
               if (composer.getInserting()) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               FirewallHelpers.updateIfChanged(composer, setMeasurePolicy, rowPolicy);
               FirewallHelpers.updateIfChanged(composer, setLocals, rowLocals);
               if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                  ComposeRuntime.updateNodeKey(rowKeyHash, composer, rowKeyHash, setKeyHash);
               }

               FirewallHelpers.updateIfChanged(composer, setModifier, rowModifier);
               // Only WIFI selects wifiIcon; any other network type, null included, gets
               // mobileIcon.
               ImageVector icon = third == NetworkType.WIFI ? StringResources.wifiIcon() : IconResources.mobileIcon();
               ProvidableCompositionLocal localColorScheme = ColorSchemeKt.getLocalColorScheme();
               IconComposables.Icon(icon, null, null, ColorRoles.primary((ColorScheme) composer.consume(localColorScheme)), composer, 48, 4);
               ListsKt.Spacer(composer, androidx.compose.foundation.layout.c.m(modifier, 10));
               String label = UiComponents.networkLabel(third, composer);
               ProvidableCompositionLocal localTypography = TypographyKt.getLocalTypography();
               TextComposable.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(localTypography)).getTitleMedium(), composer, 0, 0, 131070);
               composer.endNode();
               ListsKt.Spacer(composer, androidx.compose.foundation.layout.c.d(modifier, 12));
               // Each option pairs a decision with its label resource; the null entry stands for
               // no explicit rule, matching the null branch of second below.
               Pair[] pairs = new Pair[4];
               pairs[0] = new Pair(null, Integer.valueOf(R.string.rule_default));
               pairs[1] = new Pair(Decision.ALLOW, Integer.valueOf(R.string.rule_allow));
               pairs[2] = new Pair(Decision.DENY, Integer.valueOf(R.string.rule_block));
               pairs[3] = new Pair(Decision.CUSTOM, Integer.valueOf(R.string.rule_custom));
               List options = ListsKt.asList(pairs);
               // The tab content lambda is remembered under a fixed key and captures the options,
               // the current decision and fourth.
               RuleTabs.tabs(androidx.compose.foundation.layout.c.a, 0.0F, ComposableLambdaFactory.rememberComposableLambda(2003297937, new RuleOptionsLambda(options, second, fourth, 0), composer), composer, 390);
               ListsKt.Spacer(composer, androidx.compose.foundation.layout.c.d(modifier, 8));
               String explanation;
               // An explicit decision selects its own explanation string; a null one falls back to
               // explaining the default action.
               if (second != null) {
                  int groupKey;
                  int explainRes;
                  // Each constant gets its own group key, so a change of decision replaces the
                  // group; any constant other than these three opens and closes an empty group,
                  // then throws.
                  switch (second) {
                     case ALLOW:
                        groupKey = 2136337959;
                        explainRes = R.string.rule_allow_explain;
                        break;
                     case DENY:
                        groupKey = 2136340423;
                        explainRes = R.string.rule_block_explain;
                        break;
                     case CUSTOM:
                        groupKey = 2136342952;
                        explainRes = R.string.rule_custom_explain;
                        break;
                     default:
                        composer.startReplaceGroup(2136321673);
                        composer.endReplaceGroup();
                        throw new NoWhenBranchMatchedException();
                  }
                  explanation = ComposeRuntime.groupedString(composer, groupKey, explainRes, composer, false);
               } else {
                  // no explicit rule: explain the default policy instead
                  composer.startReplaceGroup(2136322815);
                  int decisionRes;
                  // Maps the default action by ordinal: 0 to decision_allow, 1 to decision_block,
                  // 2 to decision_ask, anything else throws; for example ordinal 1 puts the block
                  // text into rule_default_explain.
                  switch (first.ordinal()) {
                     case 0:
                        decisionRes = R.string.decision_allow;
                        break;
                     case 1:
                        decisionRes = R.string.decision_block;
                        break;
                     case 2:
                        decisionRes = R.string.decision_ask;
                        break;
                     default:
                        throw new NoWhenBranchMatchedException();
                  }
                  explanation = StringResources.formattedStringResource(R.string.rule_default_explain, new Object[]{StringResources.stringResource(decisionRes, composer)}, composer);
                  composer.endReplaceGroup();
               }

               TextStyle bodyStyle = ((Typography) composer.consume(localTypography)).getBodyMedium();
               // Drawn in bodyMedium with the onSurfaceVariant color; the endNode after it closes
               // the outer column.
               TextComposable.text(explanation, null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(localColorScheme)), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 2: {
            NetworkType second = (NetworkType) this.second;
            AppRule first = (AppRule) this.first;
            String third = (String) this.third;
            State fourth = (State) this.fourth;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
               // A null rule gives a null decision, so ruleItem receives null next to the default
               // action read from the settings state.
               Decision decision = first != null ? first.decisionFor(second) : null;
               Action action = ((SettingsState) fourth.getValue()).defaultAction;
               // Keys the click handler on the string third and on the network's ordinal as an
               // int; | lets both checks run every time.
               boolean invalid = composer.changed(third) | composer.changed(second.ordinal());
               Object onClick = composer.rememberedValue();
               if (invalid || onClick == ComposerEmpty.EMPTY) {
                  onClick = new ItemLambda(1, third, second);
                  composer.updateRememberedValue(onClick);
               }

               ColorLongs.ruleItem(second, decision, action, (Function1) onClick, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 3: {
            AdvancedActivity second = (AdvancedActivity) this.second;
            State first = (State) this.first;
            State third = (State) this.third;
            State fourth = (State) this.fourth;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
               // Reading the three State values inside the body makes a change to any of them
               // recompose this branch; the counter is unboxed from Number to long.
               FirewallState state = (FirewallState) first.getValue();
               NetworkType network = (NetworkType) third.getValue();
               long counter = ((Number) fourth.getValue()).longValue();
               // The toggle is a function reference to toggleFirewall bound to the activity,
               // rebuilt only when the activity instance changes.
               boolean invalid = composer.changedInstance(second);
               Object toggle = composer.rememberedValue();
               if (invalid || toggle == ComposerEmpty.EMPTY) {
                  toggle = new FunctionReference(0, second, FirewallController.class, "toggleFirewall", "toggleFirewall()V", 0, 0, 4);
                  composer.updateRememberedValue(toggle);
               }

               NetworkIcons.render(state, network, counter, (Function0) toggle, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 4: {
            PinState fourth = (PinState) this.fourth;
            State second = (MutableState) this.second;
            MutableState first = (MutableState) this.first;
            MutableState third = (MutableState) this.third;
            // The only branch that uses the receiver; the padding is applied to the box modifier
            // below.
            PaddingValues padding = (PaddingValues) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            // If the caller left both bits of mask 6 clear, the padding is compared here: 4 when
            // it changed, 2 when it did not.
            if ((changed & 6) == 0) {
               changed |= composer.changed(padding) ? 4 : 2;
            }

            // Mask 19 also covers the padding bits: changed 16 with unchanged padding becomes 18,
            // which may skip, while changed padding gives 20, which runs.
            if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
               // The box node is emitted with the same start, create-or-reuse and update sequence
               // as the column in branch 1.
               Modifier boxModifier = androidx.compose.foundation.layout.b.g(ModifierCompanion.INSTANCE, padding).then(androidx.compose.foundation.layout.c.c);
               MeasurePolicy boxPolicy = BoxLayouts.boxPolicy(Alignments.boxAlignment, false);
               int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               Modifier resolved = FirewallHelpers.resolveModifierScoped(composer, boxModifier);
               Function0 factory = LayoutNodeCompanion.factory;
               composer.startNode();
               if (composer.getInserting()) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               FirewallHelpers.updateIfChanged(composer, LayoutNodeCompanion.setMeasurePolicy, boxPolicy);
               FirewallHelpers.updateIfChanged(composer, LayoutNodeCompanion.setLocals, locals);
               Function2 setKeyHash = LayoutNodeCompanion.setKeyHash;
               if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                  ComposeRuntime.updateNodeKey(keyHash, composer, keyHash, setKeyHash);
               }

               FirewallHelpers.updateIfChanged(composer, LayoutNodeCompanion.setModifier, resolved);
               // Index 0 selects pin_current, 1 pin_new, anything else pin_confirm; for example
               // index 2 gives the confirm title.
               int pinIndex = fourth.index();
               String title = StringResources.stringResource(pinIndex != 0 ? pinIndex != 1 ? R.string.pin_confirm : R.string.pin_new
                     : R.string.pin_current, composer);
               // A null resource id means no error text; the two paths use different group keys,
               // so switching between them replaces the group.
               Number errorRes = (Integer) second.getValue();
               String error;
               if (errorRes == null) {
                  composer.startReplaceGroup(69470303);
                  composer.endReplaceGroup();
                  error = null;
               } else {
                  composer.startReplaceGroup(69470304);
                  error = StringResources.stringResource(errorRes.intValue(), composer);
                  composer.endReplaceGroup();
               }

               Integer step = fourth.index();
               Object onPinEntered = composer.rememberedValue();
               // Created on the first composition only and reused afterwards, with no input check.
               if (onPinEntered == ComposerEmpty.EMPTY) {
                  SwitchLambda lambda = new SwitchLambda(fourth, second, first, third, 6);
                  composer.updateRememberedValue(lambda);
                  onPinEntered = lambda;
               }

               ComposableLambdaFactory.pinScreen(title, error, step, false, (Function1) onPinEntered, composer, 24576, 8);
               // Closes the box node.
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         default: {
            // Same as branch 3 but captures a MainActivity from the kind-5 constructor; the toggle
            // reference differs only in its last argument.
            MainActivity first = (MainActivity) this.first;
            State second = (MutableState) this.second;
            State third = (State) this.third;
            State fourth = (State) this.fourth;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
               FirewallState state = (FirewallState) second.getValue();
               NetworkType network = (NetworkType) third.getValue();
               long counter = ((Number) fourth.getValue()).longValue();
               boolean invalid = composer.changedInstance(first);
               Object toggle = composer.rememberedValue();
               if (invalid || toggle == ComposerEmpty.EMPTY) {
                  toggle = new FunctionReference(0, first, FirewallController.class, "toggleFirewall", "toggleFirewall()V", 0, 0, 11);
                  composer.updateRememberedValue(toggle);
               }

               NetworkIcons.render(state, network, counter, (Function0) toggle, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
      }
   }
}
