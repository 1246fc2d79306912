/*
 * Supplies the bodies of many small Compose content lambdas through one Function3 class, where an
 * integer selector picks which body runs. invoke receives a receiver scope (a lazy-list item, a
 * button row or a card column), the current Composer and the caller's boxed changed-flags, and
 * switches on screenId. Each branch casts its three arguments and asks the composer whether it
 * must run. If not, it calls skipToGroupEnd. Otherwise it emits text, section headers, icons or
 * whole layout nodes. The update-check row also reads shared state: it collects the updater's
 * state flow and reads or fills a static icon cache. Every branch ends by returning Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.b;
import androidx.compose.foundation.layout.c;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import app.modern.firewall.R;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * One instance stands for one content body, chosen by the id given at construction. The same
 * instance can be invoked again on every recomposition, because the only state it holds is that
 * immutable id.
 */
public final class SettingsSectionContent implements Function3 {
    /**
     * Selects the branch in invoke. Values 0 to 28 map to fixed bodies, and 27 is handed to
     * renderAboutSection. Any other value, including a negative one, falls to the default branch.
     */
    public final int screenId;

    /**
     * Stores the selector and nothing else. No range check is made, so an unexpected id renders
     * the default body instead of failing.
     */
    public SettingsSectionContent(int i) {
        this.screenId = i;
    }

    /**
     * This is the body for id 27: a padded column with a title, two body texts separated
     * by spacers, and a closing section spacer. It always returns Unit.
     */
    private final Object renderAboutSection(Object receiver, Object composerArg, Object changedArg) {
        // The receiver is only null-checked, never used for layout. Each cast throws
        // ClassCastException if the caller passes a different scope type, a non-Composer or a
        // non-Integer flag value.
        LazyItemScope item = (LazyItemScope) receiver;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // Throws before anything is emitted when the receiver is null, so a bad call leaves the
        // composer untouched.
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // The first argument is false only when changed & 17 equals 16. For example, changed 16
        // gives 16, so the composer may skip this body, while changed 17 gives 17, so the body
        // always runs. The low bit is passed on separately as the second argument.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            // Built from the shared Modifier companion with the values 20 and 8. It is not set on
            // the node directly: it is resolved against the composer first, and the resolved
            // result is what the node receives at the end of setup.
            Modifier paddedModifier = b.i(ModifierCompanion.instance, 20, 8);
            // Children of this column stack from the top and align to the start edge. The policy
            // is recomputed on each run and handed to the node further down.
            MeasurePolicy measurePolicyColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            // Long.hashCode folds the 64-bit composite key into an int by XOR-ing its high and low
            // 32-bit halves. This folded value is what gets compared against the remembered key
            // below.
            int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            // Captured before the node is opened, so the node receives the composition locals in
            // force at this point in the tree.
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            // Resolved here, before the node is opened, because the resolved modifier is the one
            // written to the node by the last setter in the block below.
            Modifier modifierResolveModifierScoped = FirewallHelpers.resolveModifierScoped(composer, paddedModifier);
            ComposeNodes.Companion.getClass();
            // The factory is only called when the composer is inserting, which means this position
            // is being composed for the first time. On later runs the existing node is reused and
            // the factory is ignored.
            Function0 composeNodeFactory = LayoutNodeCompanion.Constructor;
            // Either create the column's layout node or reuse the existing one, then apply its state
            composer.startReusableNode();
            // The startReusableNode above is closed only by the endNode after the last child.
            // Every text and spacer emitted between the two becomes a child of this column, so
            // both calls must stay paired around the children.
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            // Node setters run in a fixed order: measure policy, composition locals, key hash,
            // then the resolved modifier. All of them run after the node is created or reused and
            // before any child is emitted.
            FirewallHelpers.updateIfChanged(composer, LayoutNodeCompanion.SetMeasurePolicy, measurePolicyColumnMeasurePolicy);
            FirewallHelpers.updateIfChanged(composer, LayoutNodeCompanion.SetResolvedCompositionLocals, localMap);
            Function2 nodeUpdater = LayoutNodeCompanion.SetCompositeKeyHash;
            // The key hash is written on first insertion, or when the remembered value differs
            // from the current folded hash. Otherwise updateNodeKey is skipped, and the node keeps
            // the key it already has.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iHashCode))) {
                ComposeRuntime.updateNodeKey(iHashCode, composer, iHashCode, nodeUpdater);
            }
            FirewallHelpers.updateIfChanged(composer, LayoutNodeCompanion.SetModifier, modifierResolveModifierScoped);
            // The title takes titleLarge from the typography composition local and leaves its
            // color at the default. The two body texts below instead take onSurfaceVariant from
            // the color-scheme composition local.
            TextComposable.text(StringResources.stringResource(R.string.about_how_title, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleLarge(), composer, 0, 0, 131070);
            // The spacers built with 4, 12 and 8 sit between the title, the first body text, the
            // second body text and the closing section spacer. Reordering these calls changes the
            // visible order of the column's children.
            ListsKt.Spacer(composer, c.d(ModifierCompanion.instance, 4));
            TextComposable.text(StringResources.stringResource(R.string.about_how_body, composer), null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer, 0, 0, 131066);
            ListsKt.Spacer(composer, c.d(ModifierCompanion.instance, 12));
            TextComposable.text(StringResources.stringResource(R.string.about_independent, composer), null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyLarge(), composer, 0, 0, 131066);
            ListsKt.Spacer(composer, c.d(ModifierCompanion.instance, 8));
            // Emitted before endNode, so it becomes the column's last child rather than a sibling
            // that follows the column.
            ContextColors.sectionSpacer(null, composer, 0, 1);
            // Closes the node opened by startReusableNode. Leaving it out would leave the
            // composer's node stack unbalanced for every item composed after this one.
            composer.endNode();
        } else {
            // Taken when shouldExecute returns false. The column and its children emitted on an
            // earlier run stay as they were.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on screenId. p1 is the receiver scope, p2 the Composer and p3 the boxed
     * changed-flags, and each branch does its own casts, so a mismatched call fails only inside
     * the branch that runs. Branches break to the shared unit return, except 27, which returns
     * renderAboutSection's result directly.
     */
    @Override // unnamed.ComposableContent2
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The one value returned by every branch that breaks out of the switch.
        Unit unit = Unit.INSTANCE;
        // The same object as ModifierCompanion.instance, which several branches also use directly.
        // Branches 2 and 11 build their modifiers from this local.
        Modifier modifierCompanion = ModifierCompanion.instance;
        // Row-scope branches (0, 1, 3, 4, 5, 12 to 15, 28 and default) fill button contents.
        // Lazy-item branches (2, 6 to 10, 16 to 27) fill list items, and branch 11 fills a card's
        // column.
        switch (this.screenId) {
            case 0:
                RowScope TextButton = (RowScope) p1;
                Composer composer = (Composer) p2;
                int iIntValue = ((Integer) p3).intValue();
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                // The same skip rule as everywhere else: flags of 16 let the composer keep the
                // previous label, while flags of 17 re-emit it.
                if (!composer.shouldExecute((iIntValue & 17) != 16, iIntValue & 1)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Style is passed as null and colors as 0L, so the text call's own defaults
                    // apply, and the label takes its look from whatever surrounds it.
                    TextComposable.text(StringResources.stringResource(R.string.skip, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                }
            case 1:
                RowScope OutlinedButton = (RowScope) p1;
                Composer composer2 = (Composer) p2;
                int iIntValue2 = ((Integer) p3).intValue();
                Intrinsics.checkNotNullParameter(OutlinedButton, "$this$OutlinedButton");
                if (!composer2.shouldExecute((iIntValue2 & 17) != 16, iIntValue2 & 1)) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    // The label for the outlined button, built in the same way as the text-button
                    // labels.
                    TextComposable.text(StringResources.stringResource(R.string.onb_notif_allow, composer2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                    break;
                }
            case 2:
                LazyItemScope item = (LazyItemScope) p1;
                Composer composer3 = (Composer) p2;
                int iIntValue3 = ((Integer) p3).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                if (!composer3.shouldExecute((iIntValue3 & 17) != 16, iIntValue3 & 1)) {
                    composer3.skipToGroupEnd();
                    break;
                } else {
                    // Branch 2 reads its string, bodyMedium style and onSurfaceVariant color up
                    // front, then emits a single text. Unlike the button labels, it passes a
                    // modifier built with b.j and 4, and passes 48 rather than 0 as its changed
                    // argument.
                    String strStringResource = StringResources.stringResource(R.string.requests_hint, composer3);
                    TextStyle textStyle = ((Typography) composer3.consume(TypographyKt.getLocalTypography())).getBodyMedium();
                    long j = ColorRoles.onSurfaceVariant((ColorScheme) composer3.consume(ColorSchemeKt.getLocalColorScheme()));
                    TextComposable.text(strStringResource, b.j(modifierCompanion, 4, 0.0f, 2), j, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer3, 48, 0, 131064);
                    break;
                }
            case 3:
                RowScope TextButton2 = (RowScope) p1;
                Composer composer4 = (Composer) p2;
                int iIntValue4 = ((Integer) p3).intValue();
                Intrinsics.checkNotNullParameter(TextButton2, "$this$TextButton");
                if (!composer4.shouldExecute((iIntValue4 & 17) != 16, iIntValue4 & 1)) {
                    composer4.skipToGroupEnd();
                    break;
                } else {
                    TextComposable.text(StringResources.stringResource(R.string.details, composer4), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                    break;
                }
            case 4:
                RowScope selectionRow = (RowScope) p1;
                Composer composer5 = (Composer) p2;
                int iIntValue5 = ((Integer) p3).intValue();
                Intrinsics.checkNotNullParameter(selectionRow, "$this$Button");
                if (!composer5.shouldExecute((iIntValue5 & 17) != 16, iIntValue5 & 1)) {
                    composer5.skipToGroupEnd();
                    break;
                } else {
                    // Icon, spacer and label are emitted in that order inside the button row. The
                    // icon has a null content description and is built with c.i and 18, and the
                    // spacer is built with c.m and 6.
                    IconComposables.Icon(ColorLongs.blockIcon(), null, c.i(ModifierCompanion.instance, 18), 0L, composer5, 432, 8);
                    ListsKt.Spacer(composer5, c.m(ModifierCompanion.instance, 6));
                    TextComposable.text(StringResources.stringResource(R.string.action_block, composer5), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                    break;
                }
            case 5:
                RowScope selectionRow2 = (RowScope) p1;
                Composer composer6 = (Composer) p2;
                int iIntValue6 = ((Integer) p3).intValue();
                Intrinsics.checkNotNullParameter(selectionRow2, "$this$Button");
                if (!composer6.shouldExecute((iIntValue6 & 17) != 16, iIntValue6 & 1)) {
                    composer6.skipToGroupEnd();
                    break;
                } else {
                    // The same three-child layout as branch 4, but with the allow icon and allow
                    // label, so the two action buttons match in shape.
                    IconComposables.Icon(ComposableLambdaFactory.allowIcon(), null, c.i(ModifierCompanion.instance, 18), 0L, composer6, 432, 8);
                    ListsKt.Spacer(composer6, c.m(ModifierCompanion.instance, 6));
                    TextComposable.text(StringResources.stringResource(R.string.action_allow, composer6), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                    break;
                }
            case 6:
                LazyItemScope item2 = (LazyItemScope) p1;
                Composer composer7 = (Composer) p2;
                int iIntValue7 = ((Integer) p3).intValue();
                Intrinsics.checkNotNullParameter(item2, "$this$item");
                if (!composer7.shouldExecute((iIntValue7 & 17) != 16, iIntValue7 & 1)) {
                    composer7.skipToGroupEnd();
                    break;
                } else {
                    // Delegates the whole item body to a placeholder composable with 0 as its
                    // argument.
                    ComposeStates.placeholder(0, composer7);
                    break;
                }
            case 7:
                LazyItemScope item3 = (LazyItemScope) p1;
                Composer composer8 = (Composer) p2;
                int iIntValue8 = ((Integer) p3).intValue();
                Intrinsics.checkNotNullParameter(item3, "$this$item");
                if (!composer8.shouldExecute((iIntValue8 & 17) != 16, iIntValue8 & 1)) {
                    composer8.skipToGroupEnd();
                    break;
                } else {
                    // Branches 7 and 9 emit section headers for the two rule groups. Branches 8
                    // and 10 emit the hint text shown under each header.
                    UiComponents.SectionHeader(StringResources.stringResource(R.string.rules_pre, composer8), null, null, composer8, 0, 6);
                    break;
                }
            case 8:
                LazyItemScope item4 = (LazyItemScope) p1;
                Composer composer9 = (Composer) p2;
                int iIntValue9 = ((Integer) p3).intValue();
                Intrinsics.checkNotNullParameter(item4, "$this$item");
                if (!composer9.shouldExecute((iIntValue9 & 17) != 16, iIntValue9 & 1)) {
                    composer9.skipToGroupEnd();
                    break;
                } else {
                    // hintText receives the resolved string and the composer and does all of the
                    // emitting itself.
                    ColorLongs.hintText(StringResources.stringResource(R.string.rules_pre_hint, composer9), composer9, 0);
                    break;
                }
            case 9:
                LazyItemScope item5 = (LazyItemScope) p1;
                Composer composer10 = (Composer) p2;
                int iIntValue10 = ((Integer) p3).intValue();
                Intrinsics.checkNotNullParameter(item5, "$this$item");
                if (!composer10.shouldExecute((iIntValue10 & 17) != 16, iIntValue10 & 1)) {
                    composer10.skipToGroupEnd();
                    break;
                } else {
                    UiComponents.SectionHeader(StringResources.stringResource(R.string.rules_post, composer10), null, null, composer10, 0, 6);
                    break;
                }
            case 10:
                LazyItemScope item6 = (LazyItemScope) p1;
                Composer composer11 = (Composer) p2;
                int iIntValue11 = ((Integer) p3).intValue();
                Intrinsics.checkNotNullParameter(item6, "$this$item");
                if (!composer11.shouldExecute((iIntValue11 & 17) != 16, iIntValue11 & 1)) {
                    composer11.skipToGroupEnd();
                    break;
                } else {
                    ColorLongs.hintText(StringResources.stringResource(R.string.rules_post_hint, composer11), composer11, 0);
                    break;
                }
            case 11:
                ColumnScope Card = (ColumnScope) p1;
                Composer composer12 = (Composer) p2;
                int iIntValue12 = ((Integer) p3).intValue();
                Intrinsics.checkNotNullParameter(Card, "$this$Card");
                if (!composer12.shouldExecute((iIntValue12 & 17) != 16, iIntValue12 & 1)) {
                    composer12.skipToGroupEnd();
                    break;
                } else {
                    // The card branch builds its own column node in the same sequence as
                    // renderAboutSection: gather the policy, key and locals, open or reuse the
                    // node, apply the setters, emit the children, then close with endNode. The
                    // modifier here is built with b.h and 18.
                    Modifier cardPadding = b.h(modifierCompanion, 18);
                    MeasurePolicy measurePolicyColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer12, 0);
                    int iHashCode = Long.hashCode(composer12.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer12.getCurrentCompositionLocalMap();
                    Modifier modifierResolveModifierScoped = FirewallHelpers.resolveModifierScoped(composer12, cardPadding);
                    ComposeNodes.Companion.getClass();
                    Function0 composeNodeFactory = LayoutNodeCompanion.Constructor;
                    // Opens the card's column. It stays open across the title, the spacer and the
                    // whole rule loop, and is closed by the final endNode of this branch.
                    composer12.startReusableNode();
                    if (composer12.getInserting()) {
                        composer12.createNode(composeNodeFactory);
                    } else {
                        composer12.useNode();
                    }
                    FirewallHelpers.updateIfChanged(composer12, LayoutNodeCompanion.SetMeasurePolicy, measurePolicyColumnMeasurePolicy);
                    FirewallHelpers.updateIfChanged(composer12, LayoutNodeCompanion.SetResolvedCompositionLocals, localMap);
                    Function2 nodeUpdater = LayoutNodeCompanion.SetCompositeKeyHash;
                    // Uses the same key rule as the other nodes: write on first insertion or when
                    // the remembered folded hash differs.
                    if (composer12.getInserting() || !Intrinsics.areEqual(composer12.rememberedValue(), Integer.valueOf(iHashCode))) {
                        ComposeRuntime.updateNodeKey(iHashCode, composer12, iHashCode, nodeUpdater);
                    }
                    FirewallHelpers.updateIfChanged(composer12, LayoutNodeCompanion.SetModifier, modifierResolveModifierScoped);
                    // The card title uses titleMedium, one step smaller than the about section's
                    // titleLarge.
                    TextComposable.text(StringResources.stringResource(R.string.rules_order_title, composer12), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer12.consume(TypographyKt.getLocalTypography())).getTitleMedium(), composer12, 0, 0, 131070);
                    ListsKt.Spacer(composer12, c.d(ModifierCompanion.instance, 10));
                    // The replaceable group wraps the whole loop, so the set of rows is tracked as
                    // one group. It must be closed by endReplaceableGroup before the column's
                    // endNode, or the group and node nesting would cross.
                    composer12.startReplaceableGroup(812787805);
                    // One numbered row per rule-order step
                    int i = 0;
                    // Four resource ids in a fixed order. i is the zero-based position (0 to 3)
                    // used by the row below, and i2 holds the next position, which is assigned at
                    // the end of each pass.
                    for (Object obj : ListsKt.asList(new Integer[]{R.string.rules_order_1, R.string.rules_order_2, R.string.rules_order_3, R.string.rules_order_4})) {
                        int i2 = i + 1;
                        // i turns negative only if the counter wraps past Integer.MAX_VALUE. With
                        // four entries it stays between 0 and 3, so the else branch is not taken.
                        if (i >= 0) {
                            int iIntValue13 = ((Number) obj).intValue();
                            // Each rule line is its own row node, opened here and closed by the
                            // endNode inside the loop. Rows are therefore siblings inside the card
                            // column and never nest in one another.
                            Modifier rowPadding = b.j(ModifierCompanion.instance, 0.0f, 4, 1);
                            Alignment.Vertical vertical2 = Alignment.Companion.getCenterVertically();
                            // Row children are laid out from the start edge and centered
                            // vertically. 48 is passed as the changed argument for the policy
                            // call.
                            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), vertical2, composer12, 48);
                            int iHashCode2 = Long.hashCode(composer12.getCompositeKeyHashCode());
                            CompositionLocalMap localMap2 = composer12.getCurrentCompositionLocalMap();
                            Modifier modifierResolveModifierScoped2 = FirewallHelpers.resolveModifierScoped(composer12, rowPadding);
                            ComposeNodes.Companion.getClass();
                            Function0 composeNodeFactory2 = LayoutNodeCompanion.Constructor;
                            composer12.startReusableNode();
                            if (composer12.getInserting()) {
                                composer12.createNode(composeNodeFactory2);
                            } else {
                                composer12.useNode();
                            }
                            FirewallHelpers.updateIfChanged(composer12, LayoutNodeCompanion.SetMeasurePolicy, rowMeasurePolicy);
                            FirewallHelpers.updateIfChanged(composer12, LayoutNodeCompanion.SetResolvedCompositionLocals, localMap2);
                            Function2 nodeUpdater2 = LayoutNodeCompanion.SetCompositeKeyHash;
                            if (composer12.getInserting() || !Intrinsics.areEqual(composer12.rememberedValue(), Integer.valueOf(iHashCode2))) {
                                ComposeRuntime.updateNodeKey(iHashCode2, composer12, iHashCode2, nodeUpdater2);
                            }
                            FirewallHelpers.updateIfChanged(composer12, LayoutNodeCompanion.SetModifier, modifierResolveModifierScoped2);
                            // The leading badge is a surface with medium corners, the surface
                            // color and the onSurface content color. Its content lambda is
                            // remembered under a fixed key and built from the row index: for
                            // example, the third entry gets ItemContent(2, 1).
                            CornerBasedShape cornerShape = CornerSizes.medium;
                            long j2 = ColorRoles.surface((ColorScheme) composer12.consume(ColorSchemeKt.getLocalColorScheme()));
                            long j3 = ColorRoles.onSurface((ColorScheme) composer12.consume(ColorSchemeKt.getLocalColorScheme()));
                            SurfaceComposable.surface(c.i(modifierCompanion, 22), cornerShape, j2, j3, 0.0f, 0.0f, ComposableLambdaKt.rememberComposableLambda(2027548809, true, new ItemContent(i, 1), composer12, 54), composer12, 12582918, 112);
                            // The spacer built with c.m and 12 separates the badge from the rule
                            // text within the same row.
                            ListsKt.Spacer(composer12, c.m(ModifierCompanion.instance, 12));
                            // iIntValue13 is the resource id taken from the list, so the text
                            // matches the badge built from the same pass's index.
                            TextComposable.text(StringResources.stringResource(iIntValue13, composer12), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer12.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer12, 0, 0, 131070);
                            // Closes the row before the next pass, so the next pass opens a fresh
                            // sibling row.
                            composer12.endNode();
                            // Advances the position only after the row is complete, so the badge
                            // for entry n was built with index n.
                            i = i2;
                        } else {
                            // throwIndexOverflow raises the error for a wrapped counter. The throw
                            // null that follows stops the branch from falling through.
                            ListsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                    // The group and the column are closed in the reverse order of their opening:
                    // the loop group first, then the card column.
                    composer12.endReplaceableGroup();
                    composer12.endNode();
                    break;
                }
            case 12:
                RowScope TextButton3 = (RowScope) p1;
                Composer composer13 = (Composer) p2;
                int iIntValue14 = ((Integer) p3).intValue();
                Intrinsics.checkNotNullParameter(TextButton3, "$this$TextButton");
                if (!composer13.shouldExecute((iIntValue14 & 17) != 16, iIntValue14 & 1)) {
                    composer13.skipToGroupEnd();
                    break;
                } else {
                    // Label for the clear button. Like the other text-only labels, it passes null
                    // for style.
                    TextComposable.text(StringResources.stringResource(R.string.clear, composer13), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 0, 0, 262142);
                    break;
                }
            case 13:
                RowScope TextButton4 = (RowScope) p1;
                Composer composer14 = (Composer) p2;
                int iIntValue15 = ((Integer) p3).intValue();
                Intrinsics.checkNotNullParameter(TextButton4, "$this$TextButton");
                if (!composer14.shouldExecute((iIntValue15 & 17) != 16, iIntValue15 & 1)) {
                    composer14.skipToGroupEnd();
                    break;
                } else {
                    // Branches 13 and 15 emit the identical cancel label, so either id can be used
                    // for a cancel button.
                    TextComposable.text(StringResources.stringResource(R.string.cancel, composer14), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 262142);
                    break;
                }
            case 14:
                RowScope TextButton5 = (RowScope) p1;
                Composer composer15 = (Composer) p2;
                int iIntValue16 = ((Integer) p3).intValue();
                Intrinsics.checkNotNullParameter(TextButton5, "$this$TextButton");
                if (!composer15.shouldExecute((iIntValue16 & 17) != 16, iIntValue16 & 1)) {
                    composer15.skipToGroupEnd();
                    break;
                } else {
                    // Label for the remove button.
                    TextComposable.text(StringResources.stringResource(R.string.remove, composer15), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 262142);
                    break;
                }
            case 15:
                RowScope TextButton6 = (RowScope) p1;
                Composer composer16 = (Composer) p2;
                int iIntValue17 = ((Integer) p3).intValue();
                Intrinsics.checkNotNullParameter(TextButton6, "$this$TextButton");
                if (!composer16.shouldExecute((iIntValue17 & 17) != 16, iIntValue17 & 1)) {
                    composer16.skipToGroupEnd();
                    break;
                } else {
                    TextComposable.text(StringResources.stringResource(R.string.cancel, composer16), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 0, 0, 262142);
                    break;
                }
            case 16:
                LazyItemScope item7 = (LazyItemScope) p1;
                Composer composer17 = (Composer) p2;
                int iIntValue18 = ((Integer) p3).intValue();
                Intrinsics.checkNotNullParameter(item7, "$this$item");
                if (!composer17.shouldExecute((iIntValue18 & 17) != 16, iIntValue18 & 1)) {
                    composer17.skipToGroupEnd();
                    break;
                } else {
                    // Branches 16 to 22 each emit one settings section header. Only the string
                    // resource changes, and the remaining arguments stay at null, null, 0 and 6.
                    UiComponents.SectionHeader(StringResources.stringResource(R.string.settings_appearance, composer17), null, null, composer17, 0, 6);
                    break;
                }
            case 17:
                LazyItemScope item8 = (LazyItemScope) p1;
                Composer composer18 = (Composer) p2;
                int iIntValue19 = ((Integer) p3).intValue();
                Intrinsics.checkNotNullParameter(item8, "$this$item");
                if (!composer18.shouldExecute((iIntValue19 & 17) != 16, iIntValue19 & 1)) {
                    composer18.skipToGroupEnd();
                    break;
                } else {
                    UiComponents.SectionHeader(StringResources.stringResource(R.string.settings_firewall, composer18), null, null, composer18, 0, 6);
                    break;
                }
            case 18:
                LazyItemScope item9 = (LazyItemScope) p1;
                Composer composer19 = (Composer) p2;
                int iIntValue20 = ((Integer) p3).intValue();
                Intrinsics.checkNotNullParameter(item9, "$this$item");
                if (!composer19.shouldExecute((iIntValue20 & 17) != 16, iIntValue20 & 1)) {
                    composer19.skipToGroupEnd();
                    break;
                } else {
                    UiComponents.SectionHeader(StringResources.stringResource(R.string.settings_ads, composer19), null, null, composer19, 0, 6);
                    break;
                }
            case 19:
                LazyItemScope item10 = (LazyItemScope) p1;
                Composer composer20 = (Composer) p2;
                int iIntValue21 = ((Integer) p3).intValue();
                Intrinsics.checkNotNullParameter(item10, "$this$item");
                if (!composer20.shouldExecute((iIntValue21 & 17) != 16, iIntValue21 & 1)) {
                    composer20.skipToGroupEnd();
                    break;
                } else {
                    UiComponents.SectionHeader(StringResources.stringResource(R.string.settings_privacy, composer20), null, null, composer20, 0, 6);
                    break;
                }
            case 20:
                LazyItemScope item11 = (LazyItemScope) p1;
                Composer composer21 = (Composer) p2;
                int iIntValue22 = ((Integer) p3).intValue();
                Intrinsics.checkNotNullParameter(item11, "$this$item");
                if (!composer21.shouldExecute((iIntValue22 & 17) != 16, iIntValue22 & 1)) {
                    composer21.skipToGroupEnd();
                    break;
                } else {
                    UiComponents.SectionHeader(StringResources.stringResource(R.string.settings_security, composer21), null, null, composer21, 0, 6);
                    break;
                }
            case 21:
                LazyItemScope item12 = (LazyItemScope) p1;
                Composer composer22 = (Composer) p2;
                int iIntValue23 = ((Integer) p3).intValue();
                Intrinsics.checkNotNullParameter(item12, "$this$item");
                if (!composer22.shouldExecute((iIntValue23 & 17) != 16, iIntValue23 & 1)) {
                    composer22.skipToGroupEnd();
                    break;
                } else {
                    UiComponents.SectionHeader(StringResources.stringResource(R.string.settings_data, composer22), null, null, composer22, 0, 6);
                    break;
                }
            case 22:
                LazyItemScope item13 = (LazyItemScope) p1;
                Composer composer23 = (Composer) p2;
                int iIntValue24 = ((Integer) p3).intValue();
                Intrinsics.checkNotNullParameter(item13, "$this$item");
                if (!composer23.shouldExecute((iIntValue24 & 17) != 16, iIntValue24 & 1)) {
                    composer23.skipToGroupEnd();
                    break;
                } else {
                    UiComponents.SectionHeader(StringResources.stringResource(R.string.settings_about, composer23), null, null, composer23, 0, 6);
                    break;
                }
            case 23:
                LazyItemScope item14 = (LazyItemScope) p1;
                Composer composer24 = (Composer) p2;
                int iIntValue25 = ((Integer) p3).intValue();
                Intrinsics.checkNotNullParameter(item14, "$this$item");
                if (!composer24.shouldExecute((iIntValue25 & 17) != 16, iIntValue25 & 1)) {
                    composer24.skipToGroupEnd();
                    break;
                } else {
                    // The app row shows the app icon, the app name and the settings_version text
                    // formatted with a fixed literal. It passes null where the update row passes
                    // its remembered click handler.
                    SettingsItemComposable.SettingsItem(AppIcons.appIcon(), StringResources.stringResource(R.string.app_name, composer24), StringResources.formattedStringResource(R.string.settings_version, new Object[]{"5.0.6"}, composer24), false, null, composer24, 0, 24);
                    break;
                }
            case 24:
                LazyItemScope item15 = (LazyItemScope) p1;
                Composer composer25 = (Composer) p2;
                int iIntValue26 = ((Integer) p3).intValue();
                Intrinsics.checkNotNullParameter(item15, "$this$item");
                if (!composer25.shouldExecute((iIntValue26 & 17) != 16, iIntValue26 & 1)) {
                    composer25.skipToGroupEnd();
                    break;
                } else {
                    // collectAsState subscribes this item to the updater's state flow for as long
                    // as it stays in the composition. Each new state triggers a recomposition of
                    // this item, and the checks below then pick the matching status text.
                    State stateHolderCollectAsState = SnapshotStateKt.collectAsState(ApkUpdater.INSTANCE.getState(), EmptyCoroutineContext.INSTANCE, composer25, 0, 0);
                    // CloseablesKt.cachedUpdateIcon is a static field shared by every instance and
                    // every composition. The first composition that finds it null builds the
                    // vector and stores it, and later compositions reuse it.
                    ImageVector imageVector = CloseablesKt.cachedUpdateIcon;
                    // The update icon is built once and cached for later compositions
                    if (imageVector == null) {
                        // The vector has a 24 by 24 size and viewport. The string is the vector's
                        // name, not text shown to the user.
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Rounded.SystemUpdate", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i3 = VectorKt.getDefaultFillType();
                        // The fill is solid black. The path commands below draw three subpaths,
                        // and each is ended with close.
                        SolidColor solidColor = ColorTokens.solid(ColorTokens.black);
                        PathBuilder pathBuilder = new PathBuilder();
                        pathBuilder.moveTo(17.0f, 1.01f);
                        pathBuilder.lineTo(7.0f, 1.0f);
                        pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder.verticalLineToRelative(18.0f);
                        pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.horizontalLineToRelative(10.0f);
                        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.lineTo(19.0f, 3.0f);
                        pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -1.99f, -2.0f, -1.99f);
                        pathBuilder.close();
                        pathBuilder.moveTo(17.0f, 19.0f);
                        pathBuilder.lineTo(7.0f, 19.0f);
                        pathBuilder.lineTo(7.0f, 5.0f);
                        pathBuilder.horizontalLineToRelative(10.0f);
                        pathBuilder.verticalLineToRelative(14.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(14.79f, 13.0f);
                        pathBuilder.lineTo(13.0f, 13.0f);
                        pathBuilder.lineTo(13.0f, 9.0f);
                        pathBuilder.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        pathBuilder.reflectiveCurveToRelative(-1.0f, 0.45f, -1.0f, 1.0f);
                        pathBuilder.verticalLineToRelative(4.0f);
                        pathBuilder.lineTo(9.21f, 13.0f);
                        pathBuilder.curveToRelative(-0.45f, 0.0f, -0.67f, 0.54f, -0.35f, 0.85f);
                        pathBuilder.lineToRelative(2.79f, 2.79f);
                        pathBuilder.curveToRelative(0.2f, 0.2f, 0.51f, 0.2f, 0.71f, 0.0f);
                        pathBuilder.lineToRelative(2.79f, -2.79f);
                        pathBuilder.curveToRelative(0.31f, -0.31f, 0.09f, -0.85f, -0.36f, -0.85f);
                        pathBuilder.close();
                        // The path nodes are added with the black fill before build. Paths added
                        // after build would not appear in the stored vector.
                        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.getNodes(), solidColor);
                        imageVector = imageVectorBuilder.build();
                        // Stored right after building, so the builder runs only once per process,
                        // unless something else clears the field.
                        CloseablesKt.cachedUpdateIcon = imageVector;
                    }
                    ImageVector imageVector2 = imageVector;
                    String strStringResource2 = StringResources.stringResource(R.string.update_check, composer25);
                    // Reads the state value as of this composition. A later emission recomposes
                    // the item and reads again.
                    UpdateState updateState = (UpdateState) stateHolderCollectAsState.getValue();
                    List list = SettingsItemComposable.emptyItems;
                    String strResolveStatusText;
                    // Singleton states are matched by equality, and states that carry data are
                    // matched by instanceof. Each branch uses its own group key, so when the state
                    // changes, the text group for the old branch is replaced instead of its slots
                    // being reused.
                    if (Intrinsics.areEqual(updateState, IdleState.instance)) {
                        strResolveStatusText = ComposeRuntime.groupedString(composer25, 658939480, R.string.update_check_body, composer25, false);
                    } else if (Intrinsics.areEqual(updateState, CheckingState.instance)) {
                        strResolveStatusText = ComposeRuntime.groupedString(composer25, 658941750, R.string.update_checking, composer25, false);
                    } else if (Intrinsics.areEqual(updateState, UpToDateState.instance)) {
                        strResolveStatusText = ComposeRuntime.groupedString(composer25, 658943960, R.string.update_up_to_date, composer25, false);
                    } else if (Intrinsics.areEqual(updateState, CheckFailedState.instance)) {
                        strResolveStatusText = ComposeRuntime.groupedString(composer25, 658946330, R.string.update_check_failed, composer25, false);
                    } else if (updateState instanceof UpdateAvailableState) {
                        // This branch formats the update's version into the text, so it opens and
                        // closes its own group here rather than going through groupedString.
                        composer25.startReplaceableGroup(658948811);
                        strResolveStatusText = StringResources.formattedStringResource(R.string.update_ready, new Object[]{((UpdateAvailableState) updateState).getInfo().getVersionName()}, composer25);
                        composer25.endReplaceableGroup();
                    } else if (updateState instanceof DownloadingState) {
                        strResolveStatusText = ComposeRuntime.groupedString(composer25, 658951865, R.string.update_downloading, composer25, false);
                    } else if (updateState instanceof InstallingState) {
                        strResolveStatusText = ComposeRuntime.groupedString(composer25, 658954328, R.string.update_installing, composer25, false);
                    } else if (updateState instanceof FailedState) {
                        strResolveStatusText = ComposeRuntime.groupedString(composer25, 658956858, R.string.update_failed_title, composer25, false);
                    } else {
                        // Reached only for an UpdateState that none of the checks above cover.
                        // Opening and closing an empty group keeps the composer balanced before
                        // NoWhenBranchMatchedException is thrown.
                        composer25.startReplaceableGroup(658938818);
                        composer25.endReplaceableGroup();
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    // On the first composition rememberedValue returns ComposerEmpty.empty, so
                    // ClickHandlerAdapter(16) is created and stored. Later compositions get the
                    // same instance back, so SettingsItem receives an unchanged callback object.
                    Object objRememberedValue = composer25.rememberedValue();
                    if (objRememberedValue == ComposerEmpty.empty) {
                        objRememberedValue = new ClickHandlerAdapter(16);
                        composer25.updateRememberedValue(objRememberedValue);
                    }
                    // Unlike the app row, this row gets the cached icon, the update_check title,
                    // the state-dependent status text and the remembered click handler. It passes
                    // 24576 as its changed argument.
                    SettingsItemComposable.SettingsItem(imageVector2, strStringResource2, strResolveStatusText, false, (Function0) objRememberedValue, composer25, 24576, 8);
                    break;
                }
            case 25:
                LazyItemScope item16 = (LazyItemScope) p1;
                Composer composer26 = (Composer) p2;
                int iIntValue27 = ((Integer) p3).intValue();
                Intrinsics.checkNotNullParameter(item16, "$this$item");
                if (!composer26.shouldExecute((iIntValue27 & 17) != 16, iIntValue27 & 1)) {
                    composer26.skipToGroupEnd();
                    break;
                } else {
                    // Header for the other-apps group of items.
                    UiComponents.SectionHeader(StringResources.stringResource(R.string.other_apps, composer26), null, null, composer26, 0, 6);
                    break;
                }
            case 26:
                LazyItemScope item17 = (LazyItemScope) p1;
                Composer composer27 = (Composer) p2;
                int iIntValue28 = ((Integer) p3).intValue();
                Intrinsics.checkNotNullParameter(item17, "$this$item");
                if (!composer27.shouldExecute((iIntValue28 & 17) != 16, iIntValue28 & 1)) {
                    composer27.skipToGroupEnd();
                    break;
                } else {
                    // Delegates to a divider composable with 0 as its argument.
                    ComposableLambdaFactory.sectionDivider(0, composer27);
                    break;
                }
            case 27:
                // Returns directly, so this branch bypasses the shared unit return at the end.
                // renderAboutSection does its own casts and skip check.
                return renderAboutSection(p1, p2, p3);
            case 28:
                RowScope TextButton7 = (RowScope) p1;
                Composer composer28 = (Composer) p2;
                int iIntValue29 = ((Integer) p3).intValue();
                Intrinsics.checkNotNullParameter(TextButton7, "$this$TextButton");
                if (!composer28.shouldExecute((iIntValue29 & 17) != 16, iIntValue29 & 1)) {
                    composer28.skipToGroupEnd();
                    break;
                } else {
                    // Label for the merge choice of an import.
                    TextComposable.text(StringResources.stringResource(R.string.import_merge, composer28), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer28, 0, 0, 262142);
                    break;
                }
            default:
                // The default branch handles every id outside 0 to 28 and shows the replace choice
                // of an import.
                RowScope TextButton8 = (RowScope) p1;
                Composer composer29 = (Composer) p2;
                int iIntValue30 = ((Integer) p3).intValue();
                Intrinsics.checkNotNullParameter(TextButton8, "$this$TextButton");
                if (!composer29.shouldExecute((iIntValue30 & 17) != 16, iIntValue30 & 1)) {
                    composer29.skipToGroupEnd();
                    break;
                } else {
                    TextComposable.text(StringResources.stringResource(R.string.import_replace, composer29), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer29, 0, 0, 262142);
                    break;
                }
        }
        // Reached by every branch except 27, whether the branch emitted content or skipped.
        return unit;
    }
}
