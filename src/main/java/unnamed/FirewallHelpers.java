/*
 * Groups firewall-app helpers: decrypting protected assets with a key tied to the app's signing
 * certificate, Compose UI for a rule row and a filter-editor bottom sheet, and importing firewall
 * configuration JSON into FilterRules. Import runs parseFirewallConfig, which uses parseObjects
 * for each JSON array and parseFilterAction for decision strings, and builds AppRule and
 * FilterRule lists. withDefaultOwner can then give an owner to rules that have no package name.
 * The composables follow the Compose restart-group protocol: start a group, compute dirty bits
 * from changed arguments, emit or skip, then register a restart lambda. The only shared mutable
 * state is the lazily cached battery icon.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.inputmethod.HandwritingGesture;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.modern.firewall.R;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static members; being abstract, it cannot be instantiated.
 */
public abstract class FirewallHelpers {
    /**
     * loadEncryptedAsset XORs keyPartA and keyPartB index by index into 32 key-material bytes, so
     * each array must hold at least 32 entries.
     */
    public static final int[] keyPartA = {};
    public static final int[] keyPartB = {};
    /**
     * An asset is accepted only if its first four bytes equal this array under Arrays.equals,
     * which also requires this array to be four bytes long.
     */
    public static final byte[] magicHeader = {};

    /**
     * Runs AppIntegrity.verify, then reads "<name>.aegis", checks the header and decrypts AES-GCM
     * with a key derived from the signing certificate. It returns the plaintext as UTF-8. Any
     * exception, including a GCM tag mismatch, leaves through rethrow unwrapped.
     */
    public static String loadEncryptedAsset(Context context, String name) {
        try {
            AppIntegrity.verify(context);
            // The suffix is added here, so callers pass the bare name, which is also the
            // associated data at decryption.
            InputStream inputStream = context.getAssets().open(name.concat(".aegis"));
            byte[] encryptedData;
            try {
                encryptedData = ByteStreamsKt.readBytes(inputStream);
            } catch (Throwable error) {
                // On a read failure the stream is closed with the error attached by closeFinally
                // and the error is rethrown; on success it is closed just after this block.
                try {
                    throw error;
                } finally {
                    CloseableKt.closeFinally(inputStream, error);
                }
            }
            inputStream.close();
            // Layout: 4-byte header, 12-byte GCM nonce, then ciphertext with tag.
            if (encryptedData.length <= 16 || !Arrays.equals(ArraysKt.copyOfRange(encryptedData, 0, 4), magicHeader)) {
                // A file of 16 bytes or fewer holds no ciphertext at all; a slightly longer file
                // still fails in doFinal because the 16-byte GCM tag is incomplete.
                throw new IllegalArgumentException("Invalid protected asset");
            }
            // Bytes 4 to 15 form the 12-byte nonce.
            byte[] iv = ArraysKt.copyOfRange(encryptedData, 4, 16);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            byte[] keyMaterial = new byte[32];
            for (int i = 0; i < 32; i++) {
                keyMaterial[i] = (byte) (keyPartA[i] ^ keyPartB[i]);
            }
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            // Only the first certificate is used; an empty list makes first throw
            // NoSuchElementException, which surfaces through rethrow.
            byte[] signature = (byte[]) CollectionsKt.first(AppIntegrity.signingCertificates(context));
            int length = signature.length;
            // copyOf pads the certificate with 32 zero bytes, and the next line overwrites them
            // with the key material; a 700-byte certificate gives a 732-byte input with key
            // material at 700 to 731.
            byte[] keyInput = Arrays.copyOf(signature, length + 32);
            System.arraycopy(keyMaterial, 0, keyInput, length, 32);
            // SHA-256 yields 32 bytes, so the cipher runs as AES-256.
            byte[] digest = sha256.digest(keyInput);
            // Mode 2 is Cipher.DECRYPT_MODE; 128 is the tag length in bits.
            cipher.init(2, new SecretKeySpec(digest, "AES"), new GCMParameterSpec(128, iv));
            Charset charset = StandardCharsets.UTF_8;
            // The asset name is bound to the ciphertext as associated data.
            byte[] bytes = name.getBytes(charset);
            // Associated data must be supplied before doFinal; decrypting under any other name
            // fails the tag check.
            cipher.updateAAD(bytes);
            // Decrypts from offset 16 to the end; GCM verifies and strips the trailing tag before
            // returning plaintext.
            byte[] plaintext = cipher.doFinal(encryptedData, 16, encryptedData.length - 16);
            return new String(plaintext, charset);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Built on the first call to batteryIcon() and returned on later calls.
     */
    private static ImageVector batteryIcon;

    /** The keep-on card's battery icon; its art is not in the source (the plain placeholder shape). */
    public static ImageVector batteryIcon() {
        if (batteryIcon == null) {
            batteryIcon = PlaceholderIcon.build("Rounded.BatteryChargingFull");
        }
        return batteryIcon;
    }

    /**
     * Applies setter to the current node only while inserting or when value differs from the
     * remembered one, storing value first so the next pass compares against it. Each call uses one
     * slot, so call order must stay fixed across compositions.
     */
    public static final void updateIfChanged(Composer composer, Function2 setter, Object value) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /**
     * Emits a row: an icon tinted onSurfaceVariant, a spacer, the label text taking the remaining
     * width, then RuleTabs wrapping a RuleSwitchContent lambda that gets checked and
     * onCheckedChange.
     */
    public static final void renderRuleRow(ImageVector icon, String label, boolean checked, Function1 onCheckedChange, Composer composer, int changed) {
        composer.startRestartGroup(-2011360548);
        // Each argument gets change bits at its slot: icon 4 or 2, label 32 or 16, checked 256 or
        // 128. onCheckedChange gets none here, so its slot bits come only from the caller's
        // changed.
        int dirty = changed | (composer.changed(icon) ? 4 : 2) | (composer.changed(label) ? 32 : 16) | (composer.changed(checked) ? 256 : 128);
        // Skipping needs 2 | 16 | 128 | 1024 = 1170: the three compared arguments unchanged and
        // the caller marking onCheckedChange. Bit 1 of dirty forces execution regardless.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier materializedModifier = resolveModifierScoped(composer, modifierCompanion);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Reuses the existing layout node on recomposition and creates one only while
            // inserting.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Measure policy, composition locals, key hash and modifier are set in this fixed
            // order, each occupying its own remembered slot.
            updateIfChanged(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            updateIfChanged(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash)) {
                // Uses the same guard as updateIfChanged, so the key is pushed only when new or
                // different.
                ComposeRuntime.updateNodeKey(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
            }
            updateIfChanged(composer, ComposeUiNode.Companion.getSetModifier(), materializedModifier);
            // dirty & 0xe forwards the icon's change bits to Icon's first slot; 0x30 marks the
            // null content description as static.
            IconComposables.Icon(icon, null, null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), composer, dirty & 0xe | 0x30, 4);
            ListsKt.Spacer(composer, androidx.compose.foundation.layout.c.m(modifierCompanion, 10));
            TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyLarge();
            // With a weight of 1.0 this check always passes.
            if (!(1.0F > 0.0)) {
                PreconditionHelper.require("invalid weight; must be greater than zero");
            }
            // dirty >> 3 & 0xe moves the label's bits into Text's first slot: a changed label sets
            // 32, and 32 >> 3 gives 4.
            TextComposable.Text(label, new LayoutWeightElement(1.0F, true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle,
                    composer, dirty >> 3 & 0xe, 0, 131068);
            // The lambda is remembered under a fixed key, so one lambda instance is kept and
            // updated with the current checked and onCheckedChange.
            RuleTabs.tabs(androidx.compose.foundation.layout.c.m(modifierCompanion, 200), 0.0F,
                    ComposableLambdaKt.rememberComposableLambda(-699390379, true, new RuleSwitchContent(onCheckedChange, checked), composer, 54), composer, 390);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        // A non-null scope means the group read observable state; RuleRowRecompose reruns this row
        // with the same arguments when that state changes.
        if (restartScope != null) {
            restartScope.updateScope(new RuleRowRecompose(icon, label, checked, onCheckedChange, changed));
        }
    }

    /**
     * Launches the task built from sheetState in scope; invokeOnCompletion runs DismissHandler
     * once the job ends, whether it completed, was cancelled or failed.
     */
    public static final void launchAndDismiss(CoroutineScope scope, SheetState sheetState, Function0 onDismiss) {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SheetHideTask(sheetState, null)).invokeOnCompletion(new DismissHandler(onDismiss));
    }

    /**
     * Shows a modal bottom sheet for editing rule. Field state is seeded from rule once, while
     * validation is recomputed on each recomposition from the current field text.
     */
    public static final void renderFilterEditor(FilterRule rule, Function0 onDismiss, Composer composer, int changed) {
        String address = rule.address;
        composer.startRestartGroup(-1602586117);
        // Only rule is compared; 18 means rule unchanged (2) and the caller marking onDismiss
        // unchanged (16).
        int dirty = changed | (composer.changedInstance(rule) ? 4 : 2);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // true skips the partially expanded state, so the sheet opens fully or not at all.
            SheetState sheetState = ModalBottomSheetKt.rememberModalBottomSheetState(true, null, composer, 6, 2);
            // The slots are read in a fixed order: scope, address, ports, protocol, Wi-Fi, mobile,
            // priority. Each is seeded only when empty, so a later rule argument does not reset
            // values already being edited.
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(remembered);
            }
            CoroutineScope scope = (CoroutineScope) remembered;
            Object rememberedAddress = composer.rememberedValue();
            if (rememberedAddress == empty) {
                // A new rule with the wildcard address starts with an empty field.
                rememberedAddress = SnapshotStateKt.mutableStateOf(Intrinsics.areEqual(address, "*") && rule.id == 0L ? "" : address, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedAddress);
            }
            MutableState addressState = (MutableState) rememberedAddress;
            Object rememberedPorts = composer.rememberedValue();
            if (rememberedPorts == empty) {
                // A rule covering any port starts with an empty ports field; otherwise getPorts()
                // supplies the text.
                rememberedPorts = SnapshotStateKt.mutableStateOf(!rule.anyPort() ? rule.getPorts() : "", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedPorts);
            }
            MutableState portsState = (MutableState) rememberedPorts;
            Object rememberedProtocol = composer.rememberedValue();
            if (rememberedProtocol == empty) {
                rememberedProtocol = SnapshotStateKt.mutableStateOf(rule.proto, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedProtocol);
            }
            MutableState protocolState = (MutableState) rememberedProtocol;
            Object rememberedWifi = composer.rememberedValue();
            if (rememberedWifi == empty) {
                rememberedWifi = SnapshotStateKt.mutableStateOf(rule.wifiAllowed, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedWifi);
            }
            MutableState wifiState = (MutableState) rememberedWifi;
            Object rememberedMobile = composer.rememberedValue();
            if (rememberedMobile == empty) {
                rememberedMobile = SnapshotStateKt.mutableStateOf(rule.mobileAllowed, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedMobile);
            }
            MutableState mobileState = (MutableState) rememberedMobile;
            Object rememberedPriority = composer.rememberedValue();
            if (rememberedPriority == empty) {
                rememberedPriority = SnapshotStateKt.mutableStateOf(String.valueOf(rule.priority), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedPriority);
            }
            MutableState priorityState = (MutableState) rememberedPriority;
            String trimmedAddress = StringsKt.trim((CharSequence) addressState.getValue()).toString();
            // A blank field means the wildcard: "  " trims to "" and becomes "*".
            String effectiveAddress = trimmedAddress.length() == 0 ? "*" : trimmedAddress;
            boolean addressValid = HostPatternParser.parse(effectiveAddress) != null;
            // PortRange.parse yields a pair or null; null blocks saving.
            Pair portRange = PortRange.parse((String) portsState.getValue());
            String trimmedPriority = StringsKt.trim((CharSequence) priorityState.getValue()).toString();
            // A blank priority counts as 0; text such as "1.5" or "abc" yields null and blocks
            // saving.
            Integer priority = StringsKt.toIntOrNull(trimmedPriority.length() == 0 ? "0" : trimmedPriority);
            // Only address, ports and priority are checked; protocol and network toggles are
            // always accepted.
            boolean canSave = addressValid && portRange != null && priority != null;
            // onDismiss serves as the sheet's dismiss request; the body lambda receives every
            // state and derived value and is kept under a fixed key.
            ModalSheets.ModalBottomSheet(onDismiss, null, sheetState, 0.0F, false, null, 0L, 0L, 0.0F, 0L, null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(1205573597, true, new FilterEditorBody(rule, addressValid, addressState, portRange, priority, portsState,
                            priorityState, protocolState, wifiState, mobileState, scope, sheetState, onDismiss,
                            effectiveAddress, canSave), composer, 54),
                    composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new FilterEditorRecompose(rule, onDismiss, changed, 0));
        }
    }

    /**
     * Appends, for each app rule and filter with an empty package name, a copy carrying owner. The
     * originals stay, so three app rules with one unowned gives four, the last being the owned
     * copy. Both lists must be ArrayLists, or the casts throw ClassCastException.
     */
    public static FilterRules withDefaultOwner(FilterRules rules, String owner) {
        ArrayList filters = (ArrayList) rules.filters;
        ArrayList appRules = (ArrayList) rules.appRules;
        ArrayList unownedRules = new ArrayList<>();
        int ruleCount = appRules.size();
        for (int i = 0; i < ruleCount; i++) {
            Object rule = appRules.get(i);
            if (Intrinsics.areEqual(((AppRule) rule).packageName, "")) {
                unownedRules.add(rule);
            }
        }
        ArrayList ownedRules = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(unownedRules, 10));
        int unownedRuleCount = unownedRules.size();
        for (int i = 0; i < unownedRuleCount; i++) {
            Object rule = unownedRules.get(i);
            // The copy keeps the Wi-Fi and mobile decisions and changes only the package.
            ownedRules.add(((AppRule) rule).copy(owner, ((AppRule) rule).wifi, ((AppRule) rule).mobile));
        }
        ArrayList unownedFilters = new ArrayList<>();
        int filterCount = filters.size();
        for (int i = 0; i < filterCount; i++) {
            Object filter = filters.get(i);
            if (Intrinsics.areEqual(((FilterRule) filter).packageName, "")) {
                unownedFilters.add(filter);
            }
        }
        ArrayList ownedFilters = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(unownedFilters, 10));
        int unownedFilterCount = unownedFilters.size();
        for (int i = 0; i < unownedFilterCount; i++) {
            Object filter = unownedFilters.get(i);
            // The copy keeps the id, address, ports, protocol, network flags and priority.
            ownedFilters.add(((FilterRule) filter).copy(((FilterRule) filter).id, owner, ((FilterRule) filter).address, ((FilterRule) filter).portFrom, ((FilterRule) filter).portTo, ((FilterRule) filter).proto, ((FilterRule) filter).wifiAllowed, ((FilterRule) filter).mobileAllowed, ((FilterRule) filter).priority));
        }
        // plus builds new lists, so the copies follow the originals in order and the input lists
        // are not modified.
        return new FilterRules(2, CollectionsKt.plus(appRules, ownedRules), CollectionsKt.plus(filters, ownedFilters));
    }

    /**
     * Wraps materializeModifier in a replace group with a fixed key, resolving composed modifier
     * elements against the current composer.
     */
    public static final Modifier resolveModifierScoped(Composer composer, Modifier input) {
        composer.startReplaceGroup(439770924);
        Modifier resolved = ComposedModifierKt.materializeModifier(composer, input);
        composer.endReplaceGroup();
        return resolved;
    }

    /**
     * The cast to T is erased, so the original throwable is thrown as is, checked or not. The
     * RuntimeException return type lets callers write "throw rethrow(e)"; it never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A null array gives an empty list. Entries that are not JSON objects are skipped and order is
     * kept: [{"a":1}, 5, null] yields one object.
     */
    public static List parseObjects(JSONArray jsonArray) {
        if (jsonArray == null) {
            return EmptyList.INSTANCE;
        }
        kotlin.ranges.IntRange indices = kotlin.ranges.RangesKt.until(0, jsonArray.length());
        ArrayList objects = new ArrayList<>();
        Iterator iterator = indices.iterator();
        while (iterator.hasNext()) {
            JSONObject jsonObject = jsonArray.optJSONObject(((kotlin.collections.IntIterator) iterator).nextInt());
            if (jsonObject != null) {
                objects.add(jsonObject);
            }
        }
        return objects;
    }

    /**
     * Reads either the "aegis-firewall" format or a legacy flat filter list; resolver maps legacy
     * app names to package names. Any parse error leaves through rethrow.
     */
    public static FilterRules parseFirewallConfig(String text, Function1 resolver) {
        try {
            JSONObject root = new JSONObject(text);
            if (Intrinsics.areEqual(root.optString("format"), "aegis-firewall")) {
                Iterable ruleObjects = parseObjects(root.optJSONArray("rules"));
                ArrayList appRules = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ruleObjects, 10));
                for (JSONObject ruleObject : (Iterable<JSONObject>) ruleObjects) {
                    // getString throws when "pkg" is missing, aborting the whole import rather
                    // than skipping the rule.
                    String packageName = ruleObject.getString("pkg");
                    // opt returns the raw value; non-string or unknown values become a null
                    // decision.
                    Decision wifi = parseFilterAction(ruleObject.opt("wifi"));
                    Decision mobile = parseFilterAction(ruleObject.opt("mobile"));
                    appRules.add(new AppRule(packageName, wifi, mobile));
                }
                Iterable filterObjects = parseObjects(root.optJSONArray("filters"));
                ArrayList filters = new ArrayList<>();
                for (JSONObject filterObject : (Iterable<JSONObject>) filterObjects) {
                    // Missing ports and address default to "*".
                    String ports = filterObject.optString("ports", "*");
                    Pair portRange = PortRange.parse(ports);
                    FilterRule filterRule;
                    // A filter whose ports or address fail to parse is dropped on its own; the
                    // rest of the import continues.
                    if (portRange != null) {
                        String address = filterObject.optString("address", "*");
                        if (HostPatternParser.parse(address) != null) {
                            // Unlike address and ports, owner is required; a missing value throws.
                            String owner = filterObject.getString("owner");
                            int startPort = ((Number) portRange.getFirst()).intValue();
                            int endPort = ((Number) portRange.getSecond()).intValue();
                            Protocol protocol = Protocol.fromName(filterObject.optString("proto"));
                            // Only the exact lowercase "deny" denies; a missing key reads as ""
                            // and allows.
                            boolean wifiAllowed = !Intrinsics.areEqual(filterObject.optString("wifi"), "deny");
                            boolean mobileAllowed = !Intrinsics.areEqual(filterObject.optString("mobile"), "deny");
                            int priority = filterObject.optInt("priority");
                            // Imported filters carry id 0.
                            filterRule = new FilterRule(0L, owner, address, startPort, endPort, protocol, wifiAllowed, mobileAllowed, priority);
                        } else {
                            filterRule = null;
                        }
                    } else {
                        filterRule = null;
                    }
                    if (filterRule != null) {
                        filters.add(filterRule);
                    }
                }
                return new FilterRules(2, appRules, filters);
            }
            // Legacy format: a flat list of filters, some of which are per-app decisions.
            JSONArray filterArray = root.optJSONArray("filters");
            // Without a "filters" array the file is rejected.
            if (filterArray == null) {
                throw new IllegalArgumentException("No filters in file");
            }
            Iterable legacyObjects = parseObjects(filterArray);
            ArrayList<RawFilter> rawFilters = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(legacyObjects, 10));
            for (JSONObject legacyObject : (Iterable<JSONObject>) legacyObjects) {
                String appName = legacyObject.optString("");
                // A blank app name or "*" means the entry belongs to no app.
                String owner = !StringsKt.isBlank(appName) && !appName.equals("*") ? appName : null;
                boolean isCustom = legacyObject.optBoolean("isCustom", false);
                String server = legacyObject.optString("server", "*");
                String address = StringsKt.isBlank(server) ? "*" : server;
                // A missing port reads as 0.
                int port = legacyObject.optInt("port", 0);
                String protocol = legacyObject.optString("proto");
                String wifi = legacyObject.optString("wifi");
                String mobile = legacyObject.optString("mobile");
                int priority = legacyObject.optInt("priority");
                rawFilters.add(new RawFilter(owner, isCustom, address, port, protocol, wifi, mobile, priority));
            }
            // LinkedHashMap keeps first-insertion order; a later decision for the same package
            // replaces the pair but keeps its position.
            LinkedHashMap<String, Pair> decisionsByPackage = new LinkedHashMap<>();
            LinkedHashSet<String> customPackages = new LinkedHashSet<>();
            ArrayList filters = new ArrayList<>();
            for (RawFilter rawFilter : rawFilters) {
                String appName = rawFilter.appName;
                String serverAddress = rawFilter.server;
                String mobile = rawFilter.mobile;
                String wifi = rawFilter.wifi;
                // The resolver may return null, and the entry then becomes an unowned filter.
                String packageName = appName != null ? (String) resolver.invoke(appName) : null;
                // A non-custom entry with a resolved package becomes a per-app decision and adds
                // no filter.
                if (packageName != null && !rawFilter.isCustom) {
                    Decision wifiDecision = parseFilterAction(wifi);
                    Decision mobileDecision = parseFilterAction(mobile);
                    decisionsByPackage.put(packageName, new Pair(wifiDecision, mobileDecision));
                    continue;
                }
                // Entries whose server fails HostPatternParser are dropped.
                if (HostPatternParser.parse(serverAddress) != null) {
                    int port = rawFilter.port;
                    Integer validPort = port;
                    // An out-of-range port such as 70000 becomes 0; the value is used as both ends
                    // of a one-port range.
                    if (port < 0 || port >= 65536) {
                        validPort = null;
                    }
                    int portValue = validPort != null ? validPort : 0;
                    // Custom entries mark their package so it later gets a CUSTOM fallback;
                    // unresolved ones get an empty package name, which withDefaultOwner can later
                    // fill.
                    if (packageName != null) {
                        customPackages.add(packageName);
                    } else {
                        packageName = "";
                    }
                    Protocol protocol = Protocol.fromName(rawFilter.protocol);
                    boolean wifiAllowed = !wifi.equals("deny");
                    boolean mobileAllowed = !mobile.equals("deny");
                    int priority = rawFilter.priority;
                    filters.add(new FilterRule(0L, packageName, serverAddress, portValue, portValue, protocol, wifiAllowed, mobileAllowed, priority));
                }
            }
            Set packageNames = decisionsByPackage.keySet();
            // The union lists packages with decisions first, then packages that have only custom
            // filters.
            Iterable allPackages = SetsKt.plus(packageNames, customPackages);
            ArrayList appRules = new ArrayList<>();
            for (String packageName : (Iterable<String>) allPackages) {
                Pair decisions = decisionsByPackage.get(packageName);
                if (decisions == null) {
                    decisions = new Pair(null, null);
                }
                Decision wifiDecision = (Decision) decisions.getFirst();
                Decision mobileDecision = (Decision) decisions.getSecond();
                // CUSTOM fills only missing sides: decisions (ALLOW, null) on a package with
                // custom filters become (ALLOW, CUSTOM).
                Decision fallback = customPackages.contains(packageName) ? Decision.CUSTOM : null;
                if (wifiDecision == null) {
                    wifiDecision = fallback;
                }
                if (mobileDecision == null) {
                    mobileDecision = fallback;
                }
                AppRule appRule = new AppRule(packageName, wifiDecision, mobileDecision);
                // A package left with no decision on either network gets no app rule.
                if (wifiDecision == null && mobileDecision == null) {
                    appRule = null;
                }
                if (appRule != null) {
                    appRules.add(appRule);
                }
            }
            return new FilterRules(2, appRules, filters);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Lowercases with Locale.ROOT, so "DENY" maps to DENY. Non-strings, null and unknown words
     * give null. The hash switch is followed by equals, so a colliding string cannot match.
     */
    public static Decision parseFilterAction(Object value) {
        Decision filterAction = null;
        String text;
        if (value instanceof String) {
            text = (String) value;
        } else {
            text = null;
        }
        String lowerCase = text != null ? text.toLowerCase(Locale.ROOT) : null;
        if (lowerCase != null) {
            switch (lowerCase.hashCode()) {
                case -1349088399:
                    if (lowerCase.equals("custom")) {
                        filterAction = Decision.CUSTOM;
                        break;
                    }
                    break;
                case 3079692:
                    if (lowerCase.equals("deny")) {
                        filterAction = Decision.DENY;
                        break;
                    }
                    break;
                case 92906313:
                    if (lowerCase.equals("allow")) {
                        filterAction = Decision.ALLOW;
                        break;
                    }
                    break;
            }
        }
        return filterAction;
    }

}
