/*
 * Renders the content of the booster bottom sheet as a Compose content lambda: a scrolling column
 * with a header row, a status card, a titled list of check rows (battery saver, thermal state,
 * network, Wi-Fi band, Bluetooth, then last match and ping when a match exists), a note and a
 * full-width boost button. Every input is captured once in the constructor and read during invoke;
 * the State fields are read inside the composition, so changes to them reach the rows. Layout
 * nodes are opened with startReusableNode and closed with endNode in strict nesting, and replace
 * groups surround each optional row. Vector icons are built lazily and kept in static fields on
 * BoosterIcons, and click callbacks are remembered and rebuilt only when their captured inputs
 * change.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.ui.graphics.vector.VectorKt;
import app.modern.firewall.R;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;

import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Implements Function3 so the instance can be passed where a composable content lambda is
 * expected; invoke receives the Composer as its second argument and the changed-flags int as its
 * third.
 */
public final class BoosterSheet implements Function3 {
    /**
     * True when a boost is already applied; it selects the card color and is passed both to the
     * status card and to BoostAction.
     */
    public final boolean boostActive;
    /**
     * Only combined with boostActive into the highlighted flag for the status card.
     */
    public final boolean boostPending;
    /**
     * When true, the battery saver row is reported as not ok and offers an action.
     */
    public final boolean batterySaverOn;
    public final Context context;
    /**
     * Compared against 2 and 3: below 2 counts as cool and ok, 2 as warm and 3 or more as hot,
     * both of which are not ok.
     */
    public final int thermalLevel;
    /**
     * Needed before a null network type is reported as offline; otherwise the network row falls
     * through to the Wi-Fi branch.
     */
    public final boolean networkChecked;
    /**
     * Supplies rssi for the signal-strength row and frequency for the band and Bluetooth rows;
     * either may be null.
     */
    public final WifiStatus wifi;
    public final boolean bluetoothOn;
    /**
     * When null, the last-match row and the ping row are both left out.
     */
    public final ActiveApp lastMatch;
    public final CoroutineScope scope;
    public final TargetApp app;
    public final SheetState controller;
    public final Function0 onBoosted;
    public final State networkType;
    /**
     * Holds a Result of the ping test, or null while no result has arrived yet.
     */
    public final State pingResult;
    /**
     * Only handed to PingAgainAction, which is built once for the retest callback.
     */
    public final MutableIntState pingRunner;
    /**
     * Shared with BoostAction and the button content; while it holds true the boost button is
     * disabled.
     */
    public final MutableState boosting;

    /**
     * Stores each argument unchanged; networkType and pingResult arrive as MutableState but are
     * kept only as read-only State.
     */
    public BoosterSheet(boolean boostActive, boolean boostPending, boolean batterySaverOn, Context context,
            int thermalLevel, boolean networkChecked, WifiStatus wifi, boolean bluetoothOn, ActiveApp lastMatch,
            CoroutineScope scope, TargetApp app, SheetState controller, Function0 onBoosted, MutableState networkType, MutableState pingResult, MutableIntState pingRunner,
            MutableState boosting) {
        this.boostActive = boostActive;
        this.boostPending = boostPending;
        this.batterySaverOn = batterySaverOn;
        this.context = context;
        this.thermalLevel = thermalLevel;
        this.networkChecked = networkChecked;
        this.wifi = wifi;
        this.bluetoothOn = bluetoothOn;
        this.lastMatch = lastMatch;
        this.scope = scope;
        this.app = app;
        this.controller = controller;
        this.onBoosted = onBoosted;
        this.networkType = networkType;
        this.pingResult = pingResult;
        this.pingRunner = pingRunner;
        this.boosting = boosting;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Composer composer = (Composer) o1;
        int changed = (Integer) o2;
        // When shouldExecute returns false the whole body is skipped with skipToGroupEnd and the
        // previous output is kept.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            // Remembered so the scroll position survives recomposition; the sheet column scrolls
            // vertically and also gets navigation-bar inset padding.
            ScrollState scrollState = ScrollKt.rememberScrollState(0, composer, 0, 1);
            Modifier.Companion modifier = Modifier.Companion;
            Modifier sheetModifier = WindowInsetsPadding_androidKt.navigationBarsPadding(androidx.compose.foundation.layout.b.j(ScrollKt.verticalScroll(modifier, scrollState, true, null, false), 24, 0.0F, 2));
            // Reused later as the height of the spacer under the header row.
            float bottomPadding = 16;
            Modifier columnModifier = androidx.compose.foundation.layout.b.l(sheetModifier, 0.0F, 0.0F, 0.0F, bottomPadding, 7);
            Arrangement.Vertical arrangementTop = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal alignStart = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangementTop, alignStart, composer, 0);
            // Every layout node in this method is emitted with the same sequence: compute the key
            // hash, locals and modifier, then open a reusable node, create it on first insertion
            // or reuse the existing one, and push the measure policy, locals, key hash and
            // modifier into it. This outer column is closed by the endNode at the end of the
            // method.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = FirewallHelpers.resolveModifierScoped(composer, columnModifier);
            Function0 nodeFactory = LayoutNodeCompanion.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = LayoutNodeCompanion.setMeasurePolicy;
            FirewallHelpers.updateIfChanged(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = LayoutNodeCompanion.SetResolvedCompositionLocals;
            FirewallHelpers.updateIfChanged(composer, setLocals, locals);
            Function2 setKeyHash = LayoutNodeCompanion.SetCompositeKeyHash;
            // The key hash is written only on first insertion or when it differs from the
            // remembered value, so an unchanged node is not rewritten on recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeRuntime.updateNodeKey(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = LayoutNodeCompanion.setModifier;
            FirewallHelpers.updateIfChanged(composer, setModifier, materialized);
            // Header row: app icon, title and app label
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // Header row with children centered vertically: a 44-sized icon, a 14-sized spacer, a
            // weighted text column and a trailing booster icon.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = FirewallHelpers.resolveModifierScoped(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            FirewallHelpers.updateIfChanged(composer, setMeasurePolicy, rowPolicy);
            FirewallHelpers.updateIfChanged(composer, setLocals, rowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                ComposeRuntime.updateNodeKey(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            FirewallHelpers.updateIfChanged(composer, setModifier, rowModifier);
            TargetApp app = this.app;
            UiComponents.RoundedImage(app.icon, 44, null, composer, 48);
            ListsKt.Spacer(composer, androidx.compose.foundation.layout.c.m(modifier, 14));
            if (!(1.0F > 0.0)) {
                PreconditionHelper.require("invalid weight; must be greater than zero");
            }
            // A weight of 1 with fill set makes the text column take all width left over after the
            // icon, spacer and trailing icon, which keeps the trailing icon at the row's end.
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            MeasurePolicy textColumnPolicy = ColumnKt.columnMeasurePolicy(arrangementTop, alignStart, composer, 0);
            int textKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap textLocals = composer.getCurrentCompositionLocalMap();
            Modifier textModifier = FirewallHelpers.resolveModifierScoped(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            FirewallHelpers.updateIfChanged(composer, setMeasurePolicy, textColumnPolicy);
            FirewallHelpers.updateIfChanged(composer, setLocals, textLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), textKeyHash)) {
                ComposeRuntime.updateNodeKey(textKeyHash, composer, textKeyHash, setKeyHash);
            }
            FirewallHelpers.updateIfChanged(composer, setModifier, textModifier);
            // The title uses the titleLarge style; the app label below it uses bodyMedium in the
            // onSurfaceVariant color.
            TextComposable.Text(StringResources.stringResource(R.string.booster_title, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    MaterialThemeValues.typography(composer).titleLarge, composer, 0, 0, 131070);
            String appLabel = app.label;
            TextStyle labelStyle = MaterialThemeValues.typography(composer).bodyMedium;
            TextComposable.Text(appLabel, null, MaterialThemeValues.colorScheme(composer).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle,
                    composer, 0, 0, 131066);
            // Closes the text column; the next endNode, after the trailing icon, closes the header
            // row.
            composer.endNode();
            IconComposables.Icon(BoosterIcons.booster(), null, null, MaterialThemeValues.colorScheme(composer).primary, composer, 48, 4);
            composer.endNode();
            ListsKt.Spacer(composer, androidx.compose.foundation.layout.c.d(modifier, bottomPadding));
            boolean active = this.boostActive;
            // Highlighted is true in either the active or the pending state, for example active
            // false and pending true gives true, while the card color below depends on active
            // alone.
            boolean highlighted = active || boostPending;
            long cardColor;
            // Each branch reads colorScheme in its own replace group, so toggling boostActive
            // swaps whole groups instead of misaligning slots.
            if (active) {
                composer.startReplaceGroup(-1390913783);
                cardColor = MaterialThemeValues.colorScheme(composer).primaryContainer;
            } else {
                composer.startReplaceGroup(-1390912243);
                cardColor = MaterialThemeValues.colorScheme(composer).surfaceContainerHighest;
            }
            composer.endReplaceGroup();
            CardColors cardColors = ListsKt.cardColors(cardColor, 0L, composer, 14);
            // The same modifier is reused for the status card and for the boost button.
            Modifier fillMaxWidth = androidx.compose.foundation.layout.c.a;
            boolean networkChecked = this.networkChecked;
            // The card body is a remembered composable lambda that receives active, highlighted,
            // the target app and networkChecked.
            CardComposable.Card(fillMaxWidth, null, cardColors, null,
                    ComposableLambdaLibrary.rememberComposableLambda(1406754635, new BoosterStatusCard(active, highlighted, app, networkChecked), composer), composer, 196614);
            String checksTitle = StringResources.stringResource(R.string.booster_checks, composer);
            TextStyle titleStyle = MaterialThemeValues.typography(composer).titleSmall;
            long titleColor = MaterialThemeValues.colorScheme(composer).primary;
            // Section header for the check rows, drawn in the primary color with titleSmall.
            TextComposable.Text(checksTitle, androidx.compose.foundation.layout.b.l(modifier, 0.0F, 20, 0.0F, 4, 5), titleColor, 0L,
                    null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 131064);
            // Battery saver check; the icon is built once and cached
            ImageVector saverIcon = BoosterIcons.batterySaver;
            // Built only while the static cache is null; later compositions and later sheets reuse
            // the stored vector.
            if (saverIcon == null) {
                ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.BatterySaver", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorKt.getDefaultFillType();
                SolidColor fill = ColorTokens.solid(ColorTokens.black);
                ct0 path = new ct0(1);
                path.i(16.0F, 4.0F);
                path.f(-2.0F);
                path.l(3.0F);
                path.c(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                path.f(-2.0F);
                path.c(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                path.m(1.0F);
                path.e(8.0F);
                path.b(7.45F, 4.0F, 7.0F, 4.45F, 7.0F, 5.0F);
                path.m(16.0F);
                path.c(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                path.f(8.0F);
                path.c(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                path.l(5.0F);
                path.b(17.0F, 4.45F, 16.55F, 4.0F, 16.0F, 4.0F);
                path.a();
                path.i(14.0F, 14.0F);
                path.f(-1.0F);
                path.m(1.0F);
                path.c(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
                path.f(0.0F);
                path.c(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                path.m(-1.0F);
                path.f(-1.0F);
                path.c(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                path.m(0.0F);
                path.c(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
                path.f(1.0F);
                path.m(-1.0F);
                path.c(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
                path.f(0.0F);
                path.c(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                path.m(1.0F);
                path.f(1.0F);
                path.c(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                path.m(0.0F);
                path.b(15.0F, 13.55F, 14.55F, 14.0F, 14.0F, 14.0F);
                path.a();
                ImageVectorBuilder.addPath(builder, path.a, fill);
                // Stored back into BoosterIcons so the path is not rebuilt again.
                saverIcon = builder.build();
                BoosterIcons.batterySaver = saverIcon;
            }
            boolean saverOn = this.batterySaverOn;
            // The row is ok when the saver is off; with the saver on it shows the on text and the
            // action label, and with it off the action label is null.
            Boolean saverOk = !saverOn;
            String saverText = StringResources.stringResource(saverOn ? R.string.booster_saver_on : R.string.booster_saver_off, composer);
            Integer saverAction = saverOn ? Integer.valueOf(R.string.booster_saver_action) : null;
            Context context = this.context;
            // The remembered callback is rebuilt only when a different Context instance arrives or
            // on the first composition, when the slot still holds the empty marker.
            boolean contextChanged = composer.changedInstance(context);
            Object openSaver = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (contextChanged || openSaver == empty) {
                openSaver = new BatterySaverAction(context, 0);
                composer.updateRememberedValue(openSaver);
            }
            BoosterCheckRowKt.CheckRow(saverIcon, saverOk, saverText, saverAction, (Function0) openSaver, composer, 0, 0);
            // Thermal check
            ImageVector thermalIcon = BoosterIcons.thermostat;
            // Same lazy build-and-cache pattern as the battery saver icon.
            if (thermalIcon == null) {
                ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.Thermostat", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorKt.getDefaultFillType();
                SolidColor fill = ColorTokens.solid(ColorTokens.black);
                ct0 path = new ct0(1);
                path.i(15.0F, 13.0F);
                path.g(15.0F, 5.0F);
                path.c(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
                path.j(9.0F, 3.34F, 9.0F, 5.0F);
                path.m(8.0F);
                path.c(-1.21F, 0.91F, -2.0F, 2.37F, -2.0F, 4.0F);
                path.c(0.0F, 2.76F, 2.24F, 5.0F, 5.0F, 5.0F);
                path.k(5.0F, -2.24F, 5.0F, -5.0F);
                path.c(0.0F, -1.63F, -0.79F, -3.09F, -2.0F, -4.0F);
                path.a();
                path.i(13.0F, 11.0F);
                path.f(-2.0F);
                path.g(11.0F, 5.0F);
                path.c(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
                path.k(1.0F, 0.45F, 1.0F, 1.0F);
                path.f(-0.5F);
                path.c(-0.28F, 0.0F, -0.5F, 0.22F, -0.5F, 0.5F);
                path.k(0.22F, 0.5F, 0.5F, 0.5F);
                path.f(0.5F);
                path.m(2.0F);
                path.f(-0.5F);
                path.c(-0.28F, 0.0F, -0.5F, 0.22F, -0.5F, 0.5F);
                path.k(0.22F, 0.5F, 0.5F, 0.5F);
                path.f(0.5F);
                path.m(2.0F);
                path.a();
                ImageVectorBuilder.addPath(builder, path.a, fill);
                thermalIcon = builder.build();
                BoosterIcons.thermostat = thermalIcon;
            }
            int thermal = this.thermalLevel;
            // Worked example: level 1 gives ok true with the cool text, level 2 gives ok false
            // with the warm text, level 4 gives ok false with the hot text.
            BoosterCheckRowKt.CheckRow(thermalIcon, thermal < 2,
                    StringResources.stringResource(thermal >= 3 ? R.string.booster_hot
                            : thermal >= 2 ? R.string.booster_warm : R.string.booster_cool, composer),
                    null, null, composer, 0, 24);
            // Network check: offline, mobile or Wi-Fi signal strength
            State networkTypeState = this.networkType;
            // Branch order matters: offline is chosen only when the type is null and a check has
            // completed, then mobile, then the Wi-Fi strength by rssi.
            NetworkType networkType = (NetworkType) networkTypeState.getValue();
            NetworkType mobile = NetworkType.MOBILE;
            WifiStatus wifi = this.wifi;
            Pair wifiRow;
            if (networkType == null && networkChecked) {
                Boolean ok = Boolean.FALSE;
                Integer label = R.string.booster_offline;
                wifiRow = new Pair(ok, label);
            } else if ((NetworkType) networkTypeState.getValue() == mobile) {
                Boolean ok = Boolean.FALSE;
                Integer label = R.string.booster_mobile;
                wifiRow = new Pair(ok, label);
            } else {
                // Worked thresholds: rssi -55 is strong and ok, -65 is good and ok, -75 is weak
                // and not ok; a null rssi gives the plain Wi-Fi text, still ok.
                Integer rssi = wifi.rssi;
                if (rssi == null) {
                    Boolean ok = Boolean.TRUE;
                    Integer label = R.string.booster_wifi;
                    wifiRow = new Pair(ok, label);
                } else if (rssi.intValue() >= -60) {
                    Boolean ok = Boolean.TRUE;
                    Integer label = R.string.booster_wifi_strong;
                    wifiRow = new Pair(ok, label);
                } else if (wifi.rssi.intValue() >= -70) {
                    Boolean ok = Boolean.TRUE;
                    Integer label = R.string.booster_wifi_good;
                    wifiRow = new Pair(ok, label);
                } else {
                    Boolean ok = Boolean.FALSE;
                    Integer label = R.string.booster_wifi_weak;
                    wifiRow = new Pair(ok, label);
                }
            }
            // The Pair carries the ok flag first and the string resource second.
            Boolean wifiOk = (Boolean) wifiRow.getFirst();
            int wifiLabel = ((Number) wifiRow.getSecond()).intValue();
            BoosterCheckRowKt.CheckRow(BoosterIcons.network(), wifiOk, StringResources.stringResource(wifiLabel, composer), null, null, composer, 0, 24);
            // Wi-Fi band check, skipped on mobile data
            Integer frequency = wifi.frequency;
            if ((NetworkType) networkTypeState.getValue() == mobile) {
                frequency = null;
            }
            boolean band24;
            // Frequencies below 3000 count as the 2.4 GHz band; for example 2437 is 2.4 GHz, 5180
            // is 5 GHz and 6115, being at least 5925, is 6 GHz.
            if (frequency != null && frequency.intValue() < 3000) {
                band24 = true;
            } else {
                band24 = false;
            }
            if (frequency != null) {
                composer.startReplaceGroup(-165558558);
                // The band row is ok for anything except 2.4 GHz.
                BoosterCheckRowKt.CheckRow(BoosterIcons.network(), !band24,
                        StringResources.stringResource(band24 ? R.string.booster_band_24
                        : frequency.intValue() >= 5925 ? R.string.booster_band_6 : R.string.booster_band_5, composer),
                        null, null, composer, 0, 24);
            } else {
                composer.startReplaceGroup(-176204919);
            }
            composer.endReplaceGroup();
            // Bluetooth shares the 2.4 GHz band
            if (this.bluetoothOn && band24) {
                composer.startReplaceGroup(-165112468);
                ImageVector bluetoothIcon = BoosterIcons.bluetooth;
                // Same lazy build-and-cache pattern, done only when this row is shown.
                if (bluetoothIcon == null) {
                    ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.Bluetooth", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorKt.getDefaultFillType();
                    SolidColor fill = ColorTokens.solid(ColorTokens.black);
                    ct0 path = new ct0(1);
                    path.i(17.0F, 7.0F);
                    path.h(-4.29F, -4.29F);
                    path.c(-0.63F, -0.63F, -1.71F, -0.19F, -1.71F, 0.7F);
                    path.m(6.18F);
                    path.g(7.11F, 5.7F);
                    path.c(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                    path.c(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
                    path.g(10.59F, 12.0F);
                    path.g(5.7F, 16.89F);
                    path.c(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
                    path.c(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
                    path.g(11.0F, 14.41F);
                    path.m(6.18F);
                    path.c(0.0F, 0.89F, 1.08F, 1.34F, 1.71F, 0.71F);
                    path.g(17.0F, 17.0F);
                    path.c(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                    path.g(13.41F, 12.0F);
                    path.g(17.0F, 8.42F);
                    path.c(0.39F, -0.39F, 0.39F, -1.03F, 0.0F, -1.42F);
                    path.a();
                    path.i(13.0F, 5.83F);
                    path.h(1.88F, 1.88F);
                    path.g(13.0F, 9.59F);
                    path.g(13.0F, 5.83F);
                    path.a();
                    path.i(14.88F, 16.29F);
                    path.g(13.0F, 18.17F);
                    path.m(-3.76F);
                    path.h(1.88F, 1.88F);
                    path.a();
                    ImageVectorBuilder.addPath(builder, path.a, fill);
                    bluetoothIcon = builder.build();
                    BoosterIcons.bluetooth = bluetoothIcon;
                }
                BoosterCheckRowKt.CheckRow(bluetoothIcon, Boolean.FALSE, StringResources.stringResource(R.string.booster_bluetooth, composer), null, null, composer,
                        48, 24);
            } else {
                composer.startReplaceGroup(-176204919);
            }
            composer.endReplaceGroup();
            ActiveApp lastMatch = this.lastMatch;
            // A null last match produces an empty group, so neither the last-match row nor the
            // ping row is emitted.
            if (lastMatch == null) {
                composer.startReplaceGroup(-164939551);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-164939550);
                ImageVector dnsIcon = BoosterIcons.dns;
                if (dnsIcon == null) {
                    ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.Dns", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorKt.getDefaultFillType();
                    SolidColor fill = ColorTokens.solid(ColorTokens.black);
                    ct0 path = new ct0(1);
                    path.i(19.0F, 13.0F);
                    path.e(5.0F);
                    path.c(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                    path.m(4.0F);
                    path.c(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    path.f(14.0F);
                    path.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.m(-4.0F);
                    path.c(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                    path.a();
                    path.i(7.0F, 19.0F);
                    path.c(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                    path.k(0.9F, -2.0F, 2.0F, -2.0F);
                    path.k(2.0F, 0.9F, 2.0F, 2.0F);
                    path.k(-0.9F, 2.0F, -2.0F, 2.0F);
                    path.a();
                    path.i(19.0F, 3.0F);
                    path.e(5.0F);
                    path.c(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                    path.m(4.0F);
                    path.c(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    path.f(14.0F);
                    path.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.l(5.0F);
                    path.c(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                    path.a();
                    path.i(7.0F, 9.0F);
                    path.c(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                    path.k(0.9F, -2.0F, 2.0F, -2.0F);
                    path.k(2.0F, 0.9F, 2.0F, 2.0F);
                    path.k(-0.9F, 2.0F, -2.0F, 2.0F);
                    path.a();
                    ImageVectorBuilder.addPath(builder, path.a, fill);
                    dnsIcon = builder.build();
                    BoosterIcons.dns = dnsIcon;
                }
                // Passing null as the ok flag shows the last match as neutral information rather
                // than a pass or fail.
                BoosterCheckRowKt.CheckRow(dnsIcon, null, StringResources.formattedStringResource(R.string.booster_last_match, new Object[]{LastMatchText.of(lastMatch, composer)}, composer),
                        null, null, composer, 48, 24);
                // Ping check; a failed result counts as no stats
                Result ping = (Result) this.pingResult.getValue();
                PingStats stats;
                if (ping != null) {
                    // A failed Result is treated the same as no stats, so the row shows the
                    // no-result text with a retry action.
                    Object result = ResultValues.value(ping);
                    stats = (PingStats) (result instanceof Result.Failure ? null : result);
                } else {
                    stats = null;
                }
                Integer average;
                if (stats != null) {
                    average = stats.average;
                } else {
                    average = null;
                }
                int steady;
                // Steady means no packets lost and jitter at most 30, with a null jitter counted
                // as 0; for example lost 0 with jitter 25 is steady, jitter 31 is not, and any
                // loss is not.
                if (stats != null && stats.lost == 0) {
                    Integer jitter = stats.jitter;
                    if ((jitter != null ? jitter.intValue() : 0) <= 30) {
                        steady = 1;
                    } else {
                        steady = 0;
                    }
                } else {
                    steady = 0;
                }
                ImageVector pingIcon = BoosterIcons.networkPing;
                if (pingIcon == null) {
                    ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.NetworkPing", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorKt.getDefaultFillType();
                    SolidColor fill = ColorTokens.solid(ColorTokens.black);
                    ct0 path = ct0.moveTo(2.71F, 6.79F);
                    path.c(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
                    path.g(10.5F, 16.0F);
                    path.e(5.0F);
                    path.c(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                    path.k(0.45F, 1.0F, 1.0F, 1.0F);
                    path.f(14.0F);
                    path.c(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                    path.k(-0.45F, -1.0F, -1.0F, -1.0F);
                    path.f(-5.5F);
                    path.h(5.15F, -5.15F);
                    path.b(18.91F, 10.95F, 19.2F, 11.0F, 19.5F, 11.0F);
                    path.c(1.38F, 0.0F, 2.5F, -1.12F, 2.5F, -2.5F);
                    path.j(20.88F, 6.0F, 19.5F, 6.0F);
                    path.j(17.0F, 7.12F, 17.0F, 8.5F);
                    path.c(0.0F, 0.35F, 0.07F, 0.67F, 0.2F, 0.97F);
                    path.h(-5.2F, 5.2F);
                    path.g(4.12F, 6.79F);
                    path.b(3.73F, 6.4F, 3.1F, 6.4F, 2.71F, 6.79F);
                    path.a();
                    ImageVectorBuilder.addPath(builder, path.a, fill);
                    pingIcon = builder.build();
                    BoosterIcons.networkPing = pingIcon;
                }
                // The ok flag is null while the test is running, and true only when an average
                // exists and the result is steady.
                Boolean pingOk = ping == null ? null : Boolean.valueOf(average != null && steady != 0);
                int groupKey;
                int textRes;
                String pingText;
                // Text selection: no result shows the testing text; stats with an average and
                // steady use the ping format with average and jitter; stats with an average but
                // unsteady also include the lost count; anything else shows the no-result text.
                // For example average 40, jitter 12, lost 0 formats the steady text with 40 and
                // 12.
                if (ping == null) {
                    groupKey = 390486758;
                    textRes = R.string.booster_ping_testing;
                    pingText = ComposeRuntime.groupedString(composer, groupKey, textRes, composer, false);
                } else if (stats != null) {
                    Integer pingJitter = stats.jitter;
                    if (average != null) {
                        if (steady != 0) {
                            composer.startReplaceGroup(390492306);
                            // A null jitter is shown as 0 in both formatted texts.
                            pingText = StringResources.formattedStringResource(R.string.booster_ping,
                                    new Object[]{average, pingJitter != null ? pingJitter.intValue() : 0}, composer);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(390495203);
                            pingText = StringResources.formattedStringResource(R.string.booster_ping_unsteady,
                                    new Object[]{average, pingJitter != null ? pingJitter.intValue() : 0, stats.lost},
                                    composer);
                            composer.endReplaceGroup();
                        }
                    } else {
                        groupKey = 390489889;
                        textRes = R.string.match_ping_none;
                        pingText = ComposeRuntime.groupedString(composer, groupKey, textRes, composer, false);
                    }
                } else {
                    groupKey = 390489889;
                    textRes = R.string.match_ping_none;
                    pingText = ComposeRuntime.groupedString(composer, groupKey, textRes, composer, false);
                }
                // The retry label is offered once any result exists and it is not steady,
                // including failures; while testing there is no action.
                Integer pingAction = ping != null && steady == 0 ? Integer.valueOf(R.string.booster_ping_again) : null;
                // Remembered without keys, so the callback is created only on first composition
                // and keeps the pingRunner from that time.
                Object retest = composer.rememberedValue();
                if (retest == empty) {
                    retest = new PingAgainAction(4, pingRunner);
                    composer.updateRememberedValue(retest);
                }
                BoosterCheckRowKt.CheckRow(pingIcon, pingOk, pingText, pingAction, (Function0) retest, composer, 24576, 0);
                // Closes the group opened for the non-null last-match branch.
                composer.endReplaceGroup();
            }
            // Used both as the spacer height above the divider and as the note's padding.
            float gap = 12;
            ListsKt.Spacer(composer, androidx.compose.foundation.layout.c.d(modifier, gap));
            HorizontalDividerComposable.HorizontalDivider(null, 0.0F, 0L, composer, 0, 7);
            String note = StringResources.stringResource(R.string.booster_note, composer);
            TextStyle noteStyle = MaterialThemeValues.typography(composer).bodySmall;
            long noteColor = MaterialThemeValues.colorScheme(composer).onSurfaceVariant;
            TextComposable.Text(note, androidx.compose.foundation.layout.b.j(modifier, 0.0F, gap, 1), noteColor, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, noteStyle, composer, 48, 0, 131064);
            // Boost button, disabled while a boost is running
            MutableState boosting = this.boosting;
            // The button is enabled only while boosting holds false, so a second tap cannot start
            // another boost mid-run.
            boolean enabled = !(Boolean) boosting.getValue();
            CoroutineScope scope = this.scope;
            // The changed checks are joined with a non-short-circuit or so every check runs and
            // records its value in the composer on each pass; the boost callback is rebuilt
            // whenever any captured input differs.
            boolean invalid = composer.changedInstance(scope) | composer.changed(active) | composer.changedInstance(app) | composer.changedInstance(context);
            SheetState controller = this.controller;
            invalid = invalid | composer.changed(controller);
            Function0 onBoosted = this.onBoosted;
            invalid = invalid | composer.changed(onBoosted);
            Object onBoost = composer.rememberedValue();
            if (invalid || onBoost == empty) {
                // BoostAction receives the scope, the boosting state, the active flag, the sheet
                // state, the app, the context and onBoosted.
                onBoost = new BoostAction(scope, boosting, active, controller, app, context, onBoosted);
                composer.updateRememberedValue(onBoost);
            }
            // The button label comes from a remembered composable lambda that is also given the
            // boosting state.
            ButtonComposable.Button((Function0) onBoost, fillMaxWidth, enabled, null, null, null, null, null,
                    ComposableLambdaLibrary.rememberComposableLambda(-1254778551, new BoostButtonContent(boosting, 0), composer), composer, 805306416, 504);
            // Closes the outer scrolling column opened at the start of the method.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // Composable lambdas return Unit; the rendered output exists only in the composer.
        return Unit.INSTANCE;
    }
}
