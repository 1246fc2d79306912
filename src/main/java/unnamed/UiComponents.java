/*
 * Compose building blocks and label helpers for network-rule screens. They include a rounded image
 * backed by a bitmap cache with a drawn placeholder, an icon-title-body card, a label/value row, a
 * pill chip for one network's rule, a section header with optional trailing content and a rounded
 * color bar. String helpers format host:port, network type, decision reason and relative time.
 * Each composable follows the same restart-group protocol: build change flags, skip when nothing
 * changed, otherwise emit layout nodes by hand, and finally register a block that re-invokes it
 * with the same arguments. The label helpers map enum ordinals to string resources and throw on
 * values they don't map.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.format.DateUtils;
import android.util.LruCache;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.painter.BitmapPainter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;

import app.modern.firewall.R;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Static-only holder. Its shared state is limited to the bitmap cache and the lazily built
 * placeholder icon.
 */
public abstract class UiComponents {
    // Decoded images, keyed by the string passed to RoundedImage
    public static final LruCache bitmapCache = new LruCache(160);
    // The placeholder's Android icon, built once
    private static ImageVector androidIcon;

    /**
     * Shows the image for key str at size f, cropped, or a rounded placeholder with an Android
     * icon while no bitmap is available.
     */
    public static final void RoundedImage(final String str, final float f, Modifier modifier, Composer composer, final int i) {
        Modifier modifier2;
        BiasAlignment center = AlignmentCompanion.center;
        composer.startRestartGroup(762579780);
        // Change flags put 4 (changed) or 2 (unchanged) in str's slot and set 384 on the third
        // slot unconditionally.
        int i2 = (composer.changed(str) ? 4 : 2) | i | 384;
        // The body is skipped only when the masked flags equal 146, meaning the unchanged bits of
        // the first three slots are all set and bit 0 (a forced run) is clear.
        if (composer.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Density density = (Density) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
            // Target edge in pixels. For example, f = 48 at density 2.75 gives 132.
            int iRoundToPx = Math.round(density.getDensity() * f);
            // A bitmap already in the cache seeds produceState, so a repeat visit shows the image
            // on the first frame instead of the placeholder. A null key bypasses the cache.
            ImageBitmap imageBitmap = str != null ? (ImageBitmap) bitmapCache.get(str) : null;
            // (i2 & 14) == 4 tests whether str changed. The loader is rebuilt when str, the
            // context instance or the pixel size changes, or when nothing is remembered yet.
            boolean zChanged = ((i2 & 14) == 4) | composer.changedInstance(context) | composer.changed(iRoundToPx);
            Object objRememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (zChanged || objRememberedValue == empty) {
                objRememberedValue = new RoundedImageLoader(iRoundToPx, null, context, str);
                composer.updateRememberedValue(objRememberedValue);
            }
            // produceState is keyed on str, so a new key restarts the loader. Shifting the flags
            // left by 3 moves str's slot into the key's slot (bits 4 to 6, mask 112).
            State stateProduceState = SnapshotStateKt.produceState(imageBitmap, str, (Function2) objRememberedValue, composer, (i2 << 3) & 112);
            ImageBitmap imageBitmap2 = (ImageBitmap) stateProduceState.getValue();
            modifier2 = ModifierCompanion.INSTANCE;
            if (imageBitmap2 != null) {
                // Separate group keys for the image and placeholder branches let the content
                // switch cleanly when the bitmap arrives.
                composer.startReplaceableGroup(1932799179);
                Modifier modifierI = androidx.compose.foundation.layout.c.i(modifier2, f);
                boolean zChanged2 = composer.changed(imageBitmap2);
                Object objRememberedValue2 = composer.rememberedValue();
                // The painter is remembered and rebuilt only when the produced bitmap changes.
                if (zChanged2 || objRememberedValue2 == empty) {
                    Bitmap bitmap = AndroidImageBitmap_androidKt.asAndroidBitmap(imageBitmap2);
                    int width = bitmap.getWidth();
                    // Width in the high 32 bits, height in the low 32 bits
                    long size = bitmap.getHeight() & 0xffffffffL | (long) width << 32;
                    // For example, a 128 x 96 bitmap packs to 0x0000008000000060.
                    BitmapPainter bitmapPainter = ColorLongs.BitmapPainter(imageBitmap2, size, 1);
                    composer.updateRememberedValue(bitmapPainter);
                    objRememberedValue2 = bitmapPainter;
                }
                // The image is centered and cropped to fill the square.
                ColorLongs.Image((BitmapPainter) objRememberedValue2, modifierI, center, ContentScales.crop, 1.0f, composer, 48, 0);
                composer.endReplaceGroup();
            } else {
                // No image yet: rounded placeholder box with an Android icon
                composer.startReplaceableGroup(1932864961);
                // The corner radius scales with the size: f = 48 gives a radius of 15.
                Modifier modifierClip = CompositionLocalsKt.clip(androidx.compose.foundation.layout.c.i(modifier2, f), CornerSizes.rounded(f / 3.2f));
                ProvidableCompositionLocal localHolder = ColorSchemeKt.getLocalColorScheme();
                Modifier modifierBackground = androidx.compose.foundation.a.b(modifierClip, ColorRoles.surfaceContainer((ColorScheme) composer.consume(localHolder)), CompositionLocalsKt.rectangleShape);
                MeasurePolicy measurePolicyBoxMeasurePolicy = BoxComposables.boxMeasurePolicy(center, false);
                // Manual Box emission. The key hash and current locals are read before the node
                // starts. The node is then created on first composition or reused afterwards, and
                // its measure policy, locals, key hash and modifier are updated in turn.
                int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
                Modifier modifierResolveModifierScoped = FirewallHelpers.resolveModifierScoped(composer, modifierBackground);
                ComposeNodes.root.getClass();
                Function0 composeNodeFactory = LayoutNodeCompanion.constructor;
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(composeNodeFactory);
                } else {
                    composer.useNode();
                }
                FirewallHelpers.updateIfChanged(composer, LayoutNodeCompanion.setMeasurePolicy, measurePolicyBoxMeasurePolicy);
                FirewallHelpers.updateIfChanged(composer, LayoutNodeCompanion.SetResolvedCompositionLocals, compositionContext);
                Function2 nodeUpdater = LayoutNodeCompanion.SetCompositeKeyHash;
                // The key hash is written on insertion or when the remembered value differs, which
                // avoids a write on every recomposition.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iHashCode))) {
                    ComposeRuntime.updateNodeKey(iHashCode, composer, iHashCode, nodeUpdater);
                }
                FirewallHelpers.updateIfChanged(composer, LayoutNodeCompanion.setModifier, modifierResolveModifierScoped);
                // Checked on each placeholder render; the path below is built only while the
                // static field is still null.
                ImageVector imageVector = androidIcon;
                if (imageVector == null) {
                    // The path coordinates below are in the builder's 24 x 24 viewport.
                    ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Rounded.Android", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int i3 = VectorKt.getDefaultFillType();
                    SolidColor solidColor = ColorTokens.solid(ColorTokens.black);
                    PathBuilder pathBuilder = new PathBuilder();
                    pathBuilder.moveTo(17.6f, 9.48f);
                    pathBuilder.lineToRelative(1.84f, -3.18f);
                    pathBuilder.curveToRelative(0.16f, -0.31f, 0.04f, -0.69f, -0.26f, -0.85f);
                    pathBuilder.curveToRelative(-0.29f, -0.15f, -0.65f, -0.06f, -0.83f, 0.22f);
                    pathBuilder.lineToRelative(-1.88f, 3.24f);
                    pathBuilder.curveToRelative(-2.86f, -1.21f, -6.08f, -1.21f, -8.94f, 0.0f);
                    pathBuilder.lineTo(5.65f, 5.67f);
                    pathBuilder.curveToRelative(-0.19f, -0.29f, -0.58f, -0.38f, -0.87f, -0.2f);
                    pathBuilder.curveTo(4.5f, 5.65f, 4.41f, 6.01f, 4.56f, 6.3f);
                    pathBuilder.lineTo(6.4f, 9.48f);
                    pathBuilder.curveTo(3.3f, 11.25f, 1.28f, 14.44f, 1.0f, 18.0f);
                    pathBuilder.horizontalLineTo(22.0f);
                    pathBuilder.curveTo(22.72f, 14.44f, 20.7f, 11.25f, 17.6f, 9.48f);
                    pathBuilder.close();
                    pathBuilder.moveTo(7.0f, 15.25f);
                    pathBuilder.curveToRelative(-0.69f, 0.0f, -1.25f, -0.56f, -1.25f, -1.25f);
                    pathBuilder.curveToRelative(0.0f, -0.69f, 0.56f, -1.25f, 1.25f, -1.25f);
                    pathBuilder.quadTo(8.25f, 13.31f, 8.25f, 14.0f);
                    pathBuilder.curveTo(8.25f, 14.69f, 7.69f, 15.25f, 7.0f, 15.25f);
                    pathBuilder.close();
                    pathBuilder.moveTo(17.0f, 15.25f);
                    pathBuilder.curveToRelative(-0.69f, 0.0f, -1.25f, -0.56f, -1.25f, -1.25f);
                    pathBuilder.curveToRelative(0.0f, -0.69f, 0.56f, -1.25f, 1.25f, -1.25f);
                    pathBuilder.quadToRelative(1.25f, 0.56f, 1.25f, 1.25f);
                    pathBuilder.curveTo(18.25f, 14.69f, 17.69f, 15.25f, 17.0f, 15.25f);
                    pathBuilder.close();
                    ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.getNodes(), solidColor);
                    imageVector = imageVectorBuilder.build();
                    androidIcon = imageVector;
                }
                // The icon is 60% of the box (f = 48 gives 28.8) and is tinted onSurface over the
                // surfaceContainer background.
                IconComposables.Icon(imageVector, null, androidx.compose.foundation.layout.c.i(modifier2, 0.6f * f), ColorRoles.onSurface((ColorScheme) composer.consume(localHolder)), composer, 48, 0);
                composer.endNode();
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdateScope recomposeScopeEndRestartGroup = composer.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            // The restart block re-invokes RoundedImage with the same key, size and flags when its
            // scope is invalidated.
            recomposeScopeEndRestartGroup.updateScope(new RoundedImageBlock(str, f, modifier2, i));
        }
    }

    /**
     * Centered column with an icon in a tinted rounded box, followed by a large title and a body
     * text. The flag i2 & 8 means the modifier was omitted.
     */
    public static final void InfoCard(final ImageVector imageVector, final String str, final String str2, Modifier modifier, Composer composer, final int i, final int i2) {
        int i4;
        Modifier modifier2;
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(str2, "body");
        composer.startRestartGroup(938703426);
        // Slot flags are 4/2 for the icon, 32/16 for the title and 256/128 for the body, for
        // changed/unchanged.
        int i3 = i | (composer.changed(imageVector) ? 4 : 2) | (composer.changed(str) ? 32 : 16) | (composer.changed(str2) ? 256 : 128);
        // When the modifier is defaulted, its slot gets 3072 so it never forces a rerun, and the
        // companion modifier is used inside the body.
        int i5 = i2 & 8;
        if (i5 != 0) {
            i4 = i3 | 3072;
            modifier2 = modifier;
        } else {
            modifier2 = modifier;
            i4 = i3 | (composer.changed(modifier) ? 2048 : 1024);
        }
        // 24576 is set on the fifth slot unconditionally. The mask 9363 covers bit 0 plus the
        // unchanged bits of five slots, so 9362 means all of them are unchanged and the run isn't
        // forced.
        int i6 = i4 | 24576;
        if (composer.shouldExecute((i6 & 9363) != 9362, i6 & 1)) {
            Modifier companion = ModifierCompanion.INSTANCE;
            if (i5 != 0) {
                modifier2 = companion;
            }
            Modifier modifierI = androidx.compose.foundation.layout.b.i(modifier2.then(androidx.compose.foundation.layout.c.a), 32, 48);
            Alignment.Horizontal centerHorizontally = AlignmentCompanion.centerHorizontally;
            // Children stack from the top and are centered horizontally.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
            int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier modifierResolveModifierScoped = FirewallHelpers.resolveModifierScoped(composer, modifierI);
            ComposeNodes.root.getClass();
            Function0 composeNodeFactory = LayoutNodeCompanion.constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            Function2 nodeUpdater = LayoutNodeCompanion.setMeasurePolicy;
            FirewallHelpers.updateIfChanged(composer, nodeUpdater, columnPolicy);
            Function2 nodeUpdater2 = LayoutNodeCompanion.SetResolvedCompositionLocals;
            FirewallHelpers.updateIfChanged(composer, nodeUpdater2, compositionContext);
            Function2 nodeUpdater3 = LayoutNodeCompanion.SetCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iHashCode))) {
                ComposeRuntime.updateNodeKey(iHashCode, composer, iHashCode, nodeUpdater3);
            }
            Function2 nodeUpdater4 = LayoutNodeCompanion.setModifier;
            FirewallHelpers.updateIfChanged(composer, nodeUpdater4, modifierResolveModifierScoped);
            // The icon sits centered in an 88-unit box with medium rounded corners and a
            // surfaceContainerHigh background.
            Modifier modifierClip = CompositionLocalsKt.clip(androidx.compose.foundation.layout.c.i(companion, 88), CornerSizes.medium);
            ProvidableCompositionLocal colorSchemeLocal = ColorSchemeKt.getLocalColorScheme();
            Modifier modifierBackground = androidx.compose.foundation.a.b(modifierClip, ColorRoles.surfaceContainerHigh((ColorScheme) composer.consume(colorSchemeLocal)), CompositionLocalsKt.rectangleShape);
            MeasurePolicy measurePolicyBoxMeasurePolicy = BoxComposables.boxMeasurePolicy(AlignmentCompanion.center, false);
            int iHashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionContext2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierResolveModifierScoped2 = FirewallHelpers.resolveModifierScoped(composer, modifierBackground);
            // The nested node reuses the factory and updaters fetched for the column but captures
            // its own key hash and locals.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            FirewallHelpers.updateIfChanged(composer, nodeUpdater, measurePolicyBoxMeasurePolicy);
            FirewallHelpers.updateIfChanged(composer, nodeUpdater2, compositionContext2);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iHashCode2))) {
                ComposeRuntime.updateNodeKey(iHashCode2, composer, iHashCode2, nodeUpdater3);
            }
            FirewallHelpers.updateIfChanged(composer, nodeUpdater4, modifierResolveModifierScoped2);
            // The icon is 40 units and tinted primary. (i6 & 14) forwards the icon's change flags.
            IconComposables.Icon(imageVector, null, androidx.compose.foundation.layout.c.i(companion, 40), ColorRoles.primary((ColorScheme) composer.consume(colorSchemeLocal)), composer, (i6 & 14) | 432, 0);
            composer.endNode();
            // Spacers of 20 and 8 separate the icon from the title and the title from the body.
            ListsKt.Spacer(composer, androidx.compose.foundation.layout.c.d(companion, 20));
            ProvidableCompositionLocal localHolder = TypographyKt.getLocalTypography();
            TextStyle titleStyle = ((Typography) composer.consume(localHolder)).getTitleLarge();
            // (i6 >> 3) & 14 moves the title's slot down to Text's first slot; the body call below
            // uses >> 6 for the same purpose.
            TextComposable.Text(str, null, 0L, 0L, null, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0, titleStyle, composer, (i6 >> 3) & 14, 0, 130046);
            ListsKt.Spacer(composer, androidx.compose.foundation.layout.c.d(companion, 8));
            TextStyle textStyle = ((Typography) composer.consume(localHolder)).getBodyMedium();
            // Only the body gets an explicit onSurface color; the title keeps its style's color.
            TextComposable.Text(str2, null, ColorRoles.onSurface((ColorScheme) composer.consume(colorSchemeLocal)), 0L, null, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0, textStyle, composer, (i6 >> 6) & 14, 0, 130042);
            composer.startReplaceableGroup(-927958122);
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScopeEndRestartGroup = composer.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            // The restart block receives modifier2, which is the companion modifier when the
            // caller omitted it, together with the original flags and default mask.
            recomposeScopeEndRestartGroup.updateScope(new InfoCardBlock(imageVector, str, str2, modifier2, i, i2));
        }
    }

    /**
     * Row with the label on the start side and the value using the remaining width, separated by a
     * 16-unit spacer.
     */
    public static final void LabeledValue(final String str, final String str2, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(str, "label");
        Intrinsics.checkNotNullParameter(str2, "value");
        composer.startRestartGroup(-287107430);
        int i2 = i | (composer.changed(str) ? 4 : 2) | (composer.changed(str2) ? 32 : 16);
        // The mask 19 covers bit 0 and the unchanged bits of the label and value, so 18 means both
        // are unchanged and the run isn't forced.
        if (composer.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            Modifier modifierJ = androidx.compose.foundation.layout.b.j(androidx.compose.foundation.layout.c.a, 0.0f, 6, 1);
            // The children use spaceBetween and top alignment.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), AlignmentCompanion.top, composer, 6);
            int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier modifierResolveModifierScoped = FirewallHelpers.resolveModifierScoped(composer, modifierJ);
            ComposeNodes.root.getClass();
            Function0 composeNodeFactory = LayoutNodeCompanion.constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            FirewallHelpers.updateIfChanged(composer, LayoutNodeCompanion.setMeasurePolicy, rowPolicy);
            FirewallHelpers.updateIfChanged(composer, LayoutNodeCompanion.SetResolvedCompositionLocals, compositionContext);
            Function2 nodeUpdater = LayoutNodeCompanion.SetCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iHashCode))) {
                ComposeRuntime.updateNodeKey(iHashCode, composer, iHashCode, nodeUpdater);
            }
            FirewallHelpers.updateIfChanged(composer, LayoutNodeCompanion.setModifier, modifierResolveModifierScoped);
            ProvidableCompositionLocal localHolder = TypographyKt.getLocalTypography();
            TextStyle textStyle = ((Typography) composer.consume(localHolder)).getBodyMedium();
            TextComposable.Text(str, null, ColorRoles.onSurface((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, i2 & 14, 0, 131066);
            // The fixed 16-unit gap keeps the label and value apart even when the value is long.
            ListsKt.Spacer(composer, androidx.compose.foundation.layout.c.m(ModifierCompanion.INSTANCE, 16));
            TextStyle textStyle2 = ((Typography) composer.consume(localHolder)).getBodyMedium();
            if (!(1.0f > 0.0f)) {
                PreconditionHelper.require("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill false lets the value take the width left after the label and
            // spacer. (i2 >> 3) & 14 forwards the value's flags.
            TextComposable.Text(str2, new LayoutWeightElement(1.0f, false), 0L, 0L, null, null, 0L, new TextAlign(6), 0L, 0, false, 0, 0, textStyle2, composer, (i2 >> 3) & 14, 0, 130044);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScopeEndRestartGroup = composer.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.updateScope(new LabeledValueBlock(str, str2, i, 0));
        }
    }

    /**
     * Pill-shaped chip for one network that shows the rule decision, or the default or ask state
     * when decision is null. Tapping the chip calls function0.
     */
    public static final void RuleChip(final NetworkType network, final Decision decision, final Boolean bool, Function0 function0, Composer composer, final int i) {
        RuleStyle ruleStyle;
        Intrinsics.checkNotNullParameter(network, "net");
        Intrinsics.checkNotNullParameter(function0, "onClick");
        composer.startRestartGroup(-1781712631);
        // A null decision is tracked as ordinal -1, so switching between null and a value still
        // counts as a change.
        int i2 = i | (composer.changed(network.ordinal()) ? 4 : 2) | (composer.changed(decision == null ? -1 : decision.ordinal()) ? 32 : 16)
                | (composer.changed(bool) ? 256 : 128) | (composer.changedInstance(function0) ? 2048 : 1024);
        // The mask 1171 covers bit 0 and the unchanged bits of the four slots, so 1170 means
        // nothing changed and the run isn't forced.
        if (composer.shouldExecute((i2 & 1171) != 1170, i2 & 1)) {
            ColorPalette colorPalette = (ColorPalette) composer.consume(ThemeKt.colorsLocal);
            // The index table maps a decision ordinal to case 1 (allow), 2 (block) or 3 (custom).
            // Any other index throws below, after its group is closed so the group bookkeeping
            // stays balanced.
            int i7 = decision == null ? -1 : OrdinalIndexes.decisionIndex[decision.ordinal()];
            if (i7 != -1) {
                if (i7 != 1) {
                    if (i7 != 2) {
                        if (i7 != 3) {
                            composer.startReplaceableGroup(757812959);
                            composer.endReplaceGroup();
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        composer.startReplaceableGroup(757820763);
                        // Each explicit decision takes its own content color, container color,
                        // icon and label from the palette.
                        ruleStyle = new RuleStyle(colorPalette.customContent, colorPalette.customContainer, BoosterWidgets.customIcon(), StringResources.stringResource(R.string.rule_custom, composer));
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceableGroup(757817079);
                        ruleStyle = new RuleStyle(colorPalette.blockContent, colorPalette.blockContainer, ColorLongs.blockIcon(), StringResources.stringResource(R.string.rule_block, composer));
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceableGroup(757813401);
                    ruleStyle = new RuleStyle(colorPalette.allowContent, colorPalette.allowContainer, ComposableLambdaFactory.allowIcon(), StringResources.stringResource(R.string.rule_allow, composer));
                    composer.endReplaceGroup();
                }
            } else {
                // No explicit rule: show the default decision, or "ask" when there is none
                composer.startReplaceableGroup(2017728323);
                // Default states reuse the allow or block colors with the container at 45% alpha
                // and the default label, which sets them apart from explicit rules.
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    composer.startReplaceableGroup(757825775);
                    ruleStyle = new RuleStyle(colorPalette.allowContent, ColorTokens.withAlpha(0.45f, colorPalette.allowContainer), ComposableLambdaFactory.allowIcon(), StringResources.stringResource(R.string.rule_default, composer));
                    composer.endReplaceGroup();
                } else if (Intrinsics.areEqual(bool, Boolean.FALSE)) {
                    composer.startReplaceableGroup(757830157);
                    ruleStyle = new RuleStyle(colorPalette.blockContent, ColorTokens.withAlpha(0.45f, colorPalette.blockContainer), ColorLongs.blockIcon(), StringResources.stringResource(R.string.rule_default, composer));
                    composer.endReplaceGroup();
                } else {
                    if (bool != null) {
                        composer.startReplaceableGroup(757824671);
                        composer.endReplaceGroup();
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    composer.startReplaceableGroup(757834426);
                    // With neither a decision nor a default, the chip shows the ask style at full
                    // opacity.
                    ruleStyle = new RuleStyle(colorPalette.askContent, colorPalette.askContainer, AddressUtils.askIcon(), StringResources.stringResource(R.string.rule_ask, composer));
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            // The container color is animated between styles, so a decision change fades rather
            // than jumping. "pill" is the animation's label.
            State animatedColor = AnimationHelpers.animateColor(ruleStyle.containerColor, null, "pill", composer, 384, 10);
            // 50 percent corners on every side give fully rounded ends at any chip height.
            CornerSize percentSize = CornerSizeKt.CornerSize(50);
            RoundedCornerShape roundedShape = new RoundedCornerShape(percentSize, percentSize, percentSize, percentSize);
            // The animated value is a packed color long that is passed straight to the chip.
            long packedValue = (Long) animatedColor.getValue();
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-487471148, true, new ColorLambda(2, network, ruleStyle), composer, 54);
            // (i2 >> 9) & 14 moves the onClick slot (2048/1024) into the chip's first slot. For
            // example, 2048 >> 9 = 4, which means changed.
            ChipComposables.Chip(function0, null, false, roundedShape, packedValue, ruleStyle.contentColor, 0.0f, null, null, content, composer, (i2 >> 9) & 14, 966);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScopeEndRestartGroup = composer.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.updateScope(new RuleChipBlock(network, decision, bool, function0, i, 3));
        }
    }

    /**
     * Full-width row with the text uppercased in the primary color, plus optional trailing
     * content. The flag i2 & 4 means the trailing slot was omitted, and it then becomes null.
     */
    public static final void SectionHeader(final String str, Modifier modifier, Function2 function2, Composer composer, final int i, final int i2) {
        Modifier modifier2;
        Function2 function22;
        Intrinsics.checkNotNullParameter(str, "text");
        composer.startRestartGroup(-1762001361);
        int i3 = (composer.changed(str) ? 4 : 2) | i;
        int i5 = i3 | 48;
        int i4 = i2 & 4;
        if (i4 != 0) {
            // An omitted trailing slot is marked with 384 so it never triggers a rerun.
            i5 = i3 | 432;
            function22 = function2;
        } else if ((i & 384) == 0) {
            function22 = function2;
            i5 |= composer.changedInstance(function2) ? 256 : 128;
        } else {
            function22 = function2;
        }
        if (composer.shouldExecute((i5 & 147) != 146, i5 & 1)) {
            if (i4 != 0) {
                function22 = null;
            }
            Modifier fillElement = androidx.compose.foundation.layout.c.a;
            float f = 20;
            Modifier modifierK = androidx.compose.foundation.layout.b.k(fillElement, f, f, 12, 8);
            Alignment.Vertical verticalAlignment = AlignmentCompanion.centerVertically;
            // Children start at the leading edge and are centered vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier modifierResolveModifierScoped = FirewallHelpers.resolveModifierScoped(composer, modifierK);
            ComposeNodes.root.getClass();
            Function0 composeNodeFactory = LayoutNodeCompanion.constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            FirewallHelpers.updateIfChanged(composer, LayoutNodeCompanion.setMeasurePolicy, rowPolicy);
            FirewallHelpers.updateIfChanged(composer, LayoutNodeCompanion.SetResolvedCompositionLocals, compositionContext);
            Function2 nodeUpdater = LayoutNodeCompanion.SetCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iHashCode))) {
                ComposeRuntime.updateNodeKey(iHashCode, composer, iHashCode, nodeUpdater);
            }
            FirewallHelpers.updateIfChanged(composer, LayoutNodeCompanion.setModifier, modifierResolveModifierScoped);
            // Locale.ROOT makes the uppercasing identical under every device language. A Turkish
            // locale, for example, would otherwise turn i into a dotted capital.
            String strUpperCase = str.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(strUpperCase, "toUpperCase(...)");
            TextStyle textStyle = ThemeKt.defaultTextStyle;
            long j = ColorRoles.primary((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
            if (!(1.0f > 0.0f)) {
                PreconditionHelper.require("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill makes the text take all free width, which pushes any trailing
            // content to the end.
            TextComposable.Text(strUpperCase, new LayoutWeightElement(1.0f, true), j, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131064);
            // Different group keys for absent and present trailing content keep the slot table
            // aligned when it appears or disappears.
            if (function22 == null) {
                composer.startReplaceableGroup(342562126);
            } else {
                composer.startReplaceableGroup(-127496941);
                // (i5 >> 6) & 14 forwards the trailing lambda's flags as its first slot.
                function22.invoke(composer, (i5 >> 6) & 14);
            }
            composer.endReplaceGroup();
            composer.endNode();
            modifier2 = ModifierCompanion.INSTANCE;
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdateScope recomposeScopeEndRestartGroup = composer.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            // The restart block captures the resolved trailing content, so a defaulted slot is
            // passed as null on restart.
            recomposeScopeEndRestartGroup.updateScope(new SectionHeaderBlock(str, modifier2, function22, i, i2));
        }
    }

    /**
     * Draws an empty spacer filled with color j and clipped to medium rounded corners, applied
     * after the caller's modifier.
     */
    public static final void ColorBar(final long j, Modifier modifier, Composer composer, final int i) {
        composer.startRestartGroup(443056253);
        int i2 = (composer.changed(j) ? 4 : 2) | i | (composer.changed(modifier) ? 32 : 16);
        if (composer.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            Modifier modifierClip = CompositionLocalsKt.clip(androidx.compose.foundation.layout.c.i(modifier, 8), CornerSizes.medium);
            BoxComposables.Spacer(androidx.compose.foundation.a.b(modifierClip, j, CompositionLocalsKt.rectangleShape), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScopeEndRestartGroup = composer.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.updateScope(new ColorBarBlock(j, modifier, i, 0));
        }
    }

    /**
     * Builds host:port with port i, using the host name str when present and the address str2
     * otherwise. For example, an IPv6 literal with port 443 becomes [literal]:443, while an IPv4
     * literal or an unparseable string is used as is.
     */
    public static final String formatHostPort(int i, String str, String str2) {
        Intrinsics.checkNotNullParameter(str2, "addr");
        if (str == null) {
            byte[] bArrParseAddress = AddressUtils.parseIp(str2);
            boolean z = false;
            // 16 bytes means an IPv6 address, which needs brackets before the port
            if (bArrParseAddress != null && bArrParseAddress.length == 16) {
                z = true;
            }
            str = z ? ComposeRuntime.concat("[", str2, "]") : str2;
        }
        return str + ":" + i;
    }

    /**
     * Maps a network type through the ordinal index table: null gives offline, 1 gives Wi-Fi, 2
     * gives mobile, and any other index throws.
     */
    public static final String networkLabel(NetworkType network, Composer composer) {
        int i;
        int i2 = network == null ? -1 : OrdinalIndexes.networkIndex[network.ordinal()];
        if (i2 == -1) {
            i = R.string.net_offline;
        } else if (i2 == 1) {
            i = R.string.net_wifi;
        } else {
            if (i2 != 2) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            i = R.string.net_mobile;
        }
        return StringResources.stringResource(i, composer);
    }

    /**
     * The label is chosen by enum ordinal, so reordering DecisionReason's constants changes which
     * label each reason shows. An ordinal above 9 throws.
     */
    public static final String reasonLabel(DecisionReason trafficCategory, Composer composer) {
        int i;
        Intrinsics.checkNotNullParameter(trafficCategory, "r");
        switch (trafficCategory.ordinal()) {
            case 0:
                i = R.string.reason_pre;
                break;
            case 1:
                i = R.string.reason_app;
                break;
            case 2:
                i = R.string.reason_custom_filter;
                break;
            case 3:
                i = R.string.reason_post;
                break;
            case 4:
                i = R.string.reason_custom_default;
                break;
            case 5:
                i = R.string.reason_no_rule;
                break;
            case 6:
                i = R.string.reason_dns;
                break;
            case 7:
                i = R.string.reason_legacy_udp;
                break;
            case 8:
                i = R.string.reason_booster;
                break;
            case 9:
                i = R.string.reason_shield_filter;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return StringResources.stringResource(i, composer);
    }

    /**
     * Formats j, in epoch milliseconds, relative to the current clock with one-second minimum
     * resolution. The string is fixed at call time and doesn't update by itself.
     */
    public static final String relativeTime(long j) {
        return DateUtils.getRelativeTimeSpanString(j, System.currentTimeMillis(), 1000L, 262144).toString();
    }
}
