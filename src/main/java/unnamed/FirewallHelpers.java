package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.inputmethod.HandwritingGesture;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.modern.firewall.R;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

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

public abstract class FirewallHelpers {
    public static ly0 cachedIcon;
    public static final float[][] rgbToXyzMatrix;
    public static final float[][] xyzToRgbMatrix;
    public static final float[] whitePoint;
    public static final double[][] srgbToXyzMatrix;
    public static final double[][] xyzToSrgbMatrix;
    public static final uf1 directExecutor;
    public static final rb defaultBuffer;
    public static final int[] keyPartA = {};
    public static final int[] keyPartB = {};
    public static final byte[] magicHeader = {};
    public static final my defaultContentColor;
    public static final float disabledAlpha;

    public static final boolean isDetachedNode(b61 layoutNode) {
        if (layoutNode.g != null) {
            b61 parentLayoutNode = layoutNode.u();
            if ((parentLayoutNode != null ? parentLayoutNode.g : null) == null || layoutNode.F.b) {
                return true;
            }
        }
        return false;
    }

    public static String loadEncryptedAsset(Context context, String name) {
        try {
            AppIntegrity.verify(context);
            InputStream inputStream = context.getAssets().open(name.concat(".aegis"));
            byte[] encryptedData;
            try {
                encryptedData = z2.D(inputStream);
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    vf3.l(inputStream, error);
                }
            }
            inputStream.close();
            // Layout: 4-byte header, 12-byte GCM nonce, then ciphertext with tag.
            if (encryptedData.length <= 16 || !Arrays.equals(oi.R(encryptedData, 0, 4), magicHeader)) {
                throw new IllegalArgumentException("Invalid protected asset");
            }
            byte[] iv = oi.R(encryptedData, 4, 16);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            byte[] keyMaterial = new byte[32];
            for (int i = 0; i < 32; i++) {
                keyMaterial[i] = (byte) (keyPartA[i] ^ keyPartB[i]);
            }
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            byte[] signature = (byte[]) yx.a0(AppIntegrity.signingCertificates(context));
            int length = signature.length;
            byte[] keyInput = Arrays.copyOf(signature, length + 32);
            System.arraycopy(keyMaterial, 0, keyInput, length, 32);
            byte[] digest = sha256.digest(keyInput);
            cipher.init(2, new SecretKeySpec(digest, "AES"), new GCMParameterSpec(128, iv));
            Charset charset = StandardCharsets.UTF_8;
            // The asset name is bound to the ciphertext as associated data.
            byte[] bytes = name.getBytes(charset);
            cipher.updateAAD(bytes);
            byte[] plaintext = cipher.doFinal(encryptedData, 16, encryptedData.length - 16);
            return new String(plaintext, charset);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public static final Object getValueOrNull(xa2 config, kb2 key) {
        Object value = config.a.g(key);
        return value == null ? null : value;
    }

    public static final byte charToByte(char c) {
        if (c < '~') {
            return xv.b[c];
        }
        return 0;
    }

    public static final void renderSnackbarHost(qh2 hostState, th1 modifier, s20 composer, int changed) {
        b10 snackbar = t10.a;
        composer.X(-977568115);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(hostState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(snackbar) ? 256 : 128;
        }
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            String paneTitle = getStringResource(R.string.m3c_snackbar_pane_title, composer);
            Object remembered = composer.K();
            if (remembered == l20.a) {
                dm0 newState = new dm0();
                remembered = newState;
                newState.a = new Object();
                newState.b = new ArrayList<>();
                composer.g0(remembered);
            }
            dm0 state = (dm0) remembered;
            Object currentKey = state.a;
            ArrayList items = state.b;
            if (!n21.e(hostState, currentKey)) {
                composer.W(1154891761);
                state.a = hostState;
                ArrayList keys = new ArrayList<>(items.size());
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    keys.add((qh2) ((cm0) items.get(i)).a);
                }
                ArrayList mutableKeys = yx.n0(keys);
                if (!mutableKeys.contains(hostState)) {
                    mutableKeys.add(hostState);
                }
                items.clear();
                ArrayList nonNullKeys = new ArrayList<>(mutableKeys.size());
                int keyCount = mutableKeys.size();
                for (int i = 0; i < keyCount; i++) {
                    Object key = mutableKeys.get(i);
                    if (key != null) {
                        nonNullKeys.add(key);
                    }
                }
                int nonNullCount = nonNullKeys.size();
                for (int i = 0; i < nonNullCount; i++) {
                    qh2 key = (qh2) nonNullKeys.get(i);
                    items.add(new cm0(key, z01.R(-1952400805, new nh2(key, hostState, state, paneTitle, 0), composer)));
                }
                composer.p(false);
            } else {
                composer.W(1443908949);
                composer.p(false);
            }
            of1 measurePolicy = bs.d(hw0.b, false);
            int compoundKeyHash = Long.hashCode(composer.T);
            uu1 localMap = composer.l();
            th1 materializedModifier = resolveModifierScoped(composer, modifier);
            e30 nodeFactory = g20.b;
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            updateIfChanged(composer, g20.f, measurePolicy);
            updateIfChanged(composer, g20.e, localMap);
            ld setCompositeKeyHash = g20.g;
            if (composer.S || !n21.e(composer.K(), compoundKeyHash)) {
                q50.v(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
            }
            updateIfChanged(composer, g20.d, materializedModifier);
            f22 recomposeScope = composer.w();
            if (recomposeScope == null) {
                throw new IllegalStateException("no recompose scope found");
            }
            recomposeScope.b |= 1;
            state.c = recomposeScope;
            composer.W(-1888182177);
            int itemCount = items.size();
            for (int i = 0; i < itemCount; i++) {
                cm0 item = (cm0) items.get(i);
                qh2 key = (qh2) item.a;
                b10 content = item.b;
                composer.U(1325010085, key);
                content.a(z01.R(-1893791890, new oh2(key, 0), composer), composer, 6);
                composer.p(false);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.Q();
        }
        f22 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new lf(hostState, modifier, changed);
        }
    }

    public static final void updateIfChanged(s20 composer, kt0 setter, Object value) {
        if (composer.S || !n21.e(composer.K(), value)) {
            composer.g0(value);
            composer.b(setter, value);
        }
    }

    public static final void moveCursorTo(gh2 writer, oh applier, int index) {
        while (true) {
            int parent = writer.v;
            if (index > parent && index < writer.u || parent == 0 && index == 0) {
                return;
            }
            writer.L();
            if (writer.x(writer.v)) {
                applier.q();
            }
            writer.j();
        }
    }

    public static final void renderKeyedContent(th2 listenerHolder, th1 modifier, nt0 content, s20 composer, int changed) {
        composer.X(-1077081618);
        int dirty = (composer.f(modifier) ? 32 : 16) | changed | 0x180;
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            content = t10.a;
            qh2 hostState = (qh2) listenerHolder.b.getValue();
            y1 accessibilityManager = (y1) composer.j(f30.a);
            boolean keysChanged = composer.f(hostState) | composer.h(accessibilityManager);
            Object remembered = composer.K();
            if (keysChanged || remembered == l20.a) {
                remembered = new gy1(hostState, accessibilityManager, null, 8);
                composer.g0(remembered);
            }
            bi3.i(composer, (kt0) remembered, hostState);
            renderSnackbarHost((qh2) listenerHolder.b.getValue(), modifier, composer, dirty & 0x3f0);
        } else {
            composer.Q();
        }
        nt0 finalContent = content;
        f22 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new xg(changed, 16, listenerHolder, modifier, finalContent);
        }
    }

    public static final void fillNulls(Object[] array, int from, int to) {
        while (from < to) {
            array[from] = null;
            from++;
        }
    }

    public static final long normalizeRawFloats(long packed) {
        long high = Float.floatToRawIntBits((int) (packed >> 32));
        return Float.floatToRawIntBits((int) (packed & 0xffffffffL)) & 0xffffffffL | high << 32;
    }

    public static final void renderRuleRow(ly0 icon, String label, boolean checked, ht0 onCheckedChange, s20 composer, int changed) {
        composer.X(-2011360548);
        int dirty = changed | (composer.f(icon) ? 4 : 2) | (composer.f(label) ? 32 : 16) | (composer.g(checked) ? 256 : 128);
        if (composer.N(dirty & 1, (dirty & 0x493) != 1170)) {
            qq verticalAlignment = hw0.l;
            g62 measurePolicy = f62.a(di.a, verticalAlignment, composer, 48);
            int compoundKeyHash = Long.hashCode(composer.T);
            uu1 localMap = composer.l();
            qh1 modifierCompanion = qh1.a;
            th1 materializedModifier = resolveModifierScoped(composer, modifierCompanion);
            e30 nodeFactory = g20.b;
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            updateIfChanged(composer, g20.f, measurePolicy);
            updateIfChanged(composer, g20.e, localMap);
            ld setCompositeKeyHash = g20.g;
            if (composer.S || !n21.e(composer.K(), compoundKeyHash)) {
                q50.v(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
            }
            updateIfChanged(composer, g20.d, materializedModifier);
            ey0.a(icon, null, null, ((ly) composer.j(ny.a)).s, composer, dirty & 0xe | 0x30, 4);
            wt3.c(composer, androidx.compose.foundation.layout.c.m(modifierCompanion, 10));
            bs2 textStyle = ((uv2) composer.j(wv2.a)).j;
            if (!(1.0F > 0.0)) {
                vz0.a("invalid weight; must be greater than zero");
            }
            ir2.b(label, new LayoutWeightElement(1.0F, true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle,
                    composer, dirty >> 3 & 0xe, 0, 131068);
            ga2.c(androidx.compose.foundation.layout.c.m(modifierCompanion, 200), 0.0F,
                    z01.R(-699390379, new RuleSwitchContent(onCheckedChange, checked), composer), composer, 390);
            composer.p(true);
        } else {
            composer.Q();
        }
        f22 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new RuleRowRecompose(icon, label, checked, onCheckedChange, changed);
        }
    }

    public static final long packFloatPair(float first, float second) {
        long high = Float.floatToRawIntBits(first);
        return Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
    }

    public static final boolean containsPoint(p22 rect, float x, float y) {
        float left = rect.a;
        if (x <= rect.c && left <= x) {
            float top = rect.b;
            if (y <= rect.d && top <= y) {
                return true;
            }
        }
        return false;
    }

    public static final void drawItems(aj1 multiParagraph, vu canvas, ws brush, float alpha, le2 shadow, dp2 decoration, jh0 drawStyle) {
        ArrayList paragraphs = multiParagraph.h;
        int size = paragraphs.size();
        for (int i = 0; i < size; i++) {
            zs1 paragraphInfo = (zs1) paragraphs.get(i);
            paragraphInfo.a.g(canvas, brush, alpha, shadow, decoration, drawStyle);
            canvas.f(0.0F, paragraphInfo.a.b());
        }
    }

    public static final String getStringResource(int id, s20 composer) {
        composer.j(AndroidCompositionLocals_androidKt.a);
        return ((Context) composer.j(AndroidCompositionLocals_androidKt.b)).getResources().getString(id);
    }

    public static final float getFloatOrZero(e62 parentData) {
        if (parentData != null) {
            return parentData.a;
        }
        return 0.0F;
    }

    public static final long packRange(int start, int end) {
        if (start < 0 || end < 0) {
            yz0.a("start and end cannot be negative. [start: " + start + ", end: " + end + "]");
        }
        long packed = end & 0xffffffffL | (long) start << 32;
        return packed;
    }

    public static final long clampRange(int max, long range) {
        int start = (int) (range >> 32);
        int clampedStart = start < 0 ? 0 : start;
        if (clampedStart > max) {
            clampedStart = max;
        }
        int end = (int) (0xffffffffL & range);
        int clampedEnd = end >= 0 ? end : 0;
        if (clampedEnd > max) {
            clampedEnd = max;
        }
        if (clampedStart == start && clampedEnd == end) {
            return range;
        }
        return packRange(clampedStart, clampedEnd);
    }

    public static final void launchAndDismiss(c60 scope, tf2 sheetState, gt0 onDismiss) {
        n21.J(scope, null, new g4(sheetState, null, 1), 3).p(new dg(onDismiss, 3));
    }

    public static final th1 withModifierWrap(th1 modifier, nt0 factory) {
        return modifier.f(new j20(factory));
    }

    public static final void renderFilterEditor(FilterRule rule, gt0 onDismiss, s20 composer, int changed) {
        String address = rule.address;
        composer.X(-1602586117);
        int dirty = changed | (composer.h(rule) ? 4 : 2);
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            tf2 sheetState = mh1.f(6, 2, composer);
            Object remembered = composer.K();
            k20 empty = l20.a;
            if (remembered == empty) {
                remembered = bi3.x(composer);
                composer.g0(remembered);
            }
            c60 scope = (c60) remembered;
            Object rememberedAddress = composer.K();
            if (rememberedAddress == empty) {
                // A new rule with the wildcard address starts with an empty field.
                rememberedAddress = h73.E(n21.e(address, "*") && rule.id == 0L ? "" : address);
                composer.g0(rememberedAddress);
            }
            sk1 addressState = (sk1) rememberedAddress;
            Object rememberedPorts = composer.K();
            if (rememberedPorts == empty) {
                rememberedPorts = h73.E(!rule.isAnyPort() ? rule.portText() : "");
                composer.g0(rememberedPorts);
            }
            sk1 portsState = (sk1) rememberedPorts;
            Object rememberedProtocol = composer.K();
            if (rememberedProtocol == empty) {
                rememberedProtocol = h73.E(rule.protocol);
                composer.g0(rememberedProtocol);
            }
            sk1 protocolState = (sk1) rememberedProtocol;
            Object rememberedWifi = composer.K();
            if (rememberedWifi == empty) {
                rememberedWifi = h73.E(rule.wifi);
                composer.g0(rememberedWifi);
            }
            sk1 wifiState = (sk1) rememberedWifi;
            Object rememberedMobile = composer.K();
            if (rememberedMobile == empty) {
                rememberedMobile = h73.E(rule.mobile);
                composer.g0(rememberedMobile);
            }
            sk1 mobileState = (sk1) rememberedMobile;
            Object rememberedPriority = composer.K();
            if (rememberedPriority == empty) {
                rememberedPriority = h73.E(String.valueOf(rule.priority));
                composer.g0(rememberedPriority);
            }
            sk1 priorityState = (sk1) rememberedPriority;
            String trimmedAddress = hl2.p0((String) addressState.getValue()).toString();
            String effectiveAddress = trimmedAddress.length() == 0 ? "*" : trimmedAddress;
            boolean addressValid = HostPatternParser.parse(effectiveAddress) != null;
            xs1 portRange = n21.N((String) portsState.getValue());
            String trimmedPriority = hl2.p0((String) priorityState.getValue()).toString();
            Integer priority = ol2.S(trimmedPriority.length() == 0 ? "0" : trimmedPriority);
            boolean canSave = addressValid && portRange != null && priority != null;
            mh1.a(onDismiss, null, sheetState, 0.0F, false, null, 0L, 0L, 0.0F, 0L, null, null, null,
                    z01.R(1205573597, new FilterEditorBody(rule, addressValid, addressState, portRange, priority, portsState,
                            priorityState, protocolState, wifiState, mobileState, scope, sheetState, onDismiss,
                            effectiveAddress, canSave), composer),
                    composer, 6);
        } else {
            composer.Q();
        }
        f22 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new FilterEditorRecompose(rule, onDismiss, changed, 0);
        }
    }

    public static final String describeTokenType(byte b) {
        if (b == 1) {
            return "quotation mark '\"'";
        }
        if (b == 2) {
            return "string escape sequence '\\'";
        }
        if (b == 4) {
            return "comma ','";
        }
        if (b == 5) {
            return "colon ':'";
        }
        if (b == 6) {
            return "start of the object '{'";
        }
        if (b == 7) {
            return "end of the object '}'";
        }
        if (b == 8) {
            return "start of the array '['";
        }
        if (b == 9) {
            return "end of the array ']'";
        }
        if (b == 10) {
            return "end of the input";
        }
        return b == 127 ? "invalid token" : "valid token";
    }

    public static FilterRules withDefaultOwner(FilterRules rules, String owner) {
        ArrayList filters = (ArrayList) rules.filters;
        ArrayList appRules = (ArrayList) rules.appRules;
        ArrayList unownedRules = new ArrayList<>();
        int ruleCount = appRules.size();
        for (int i = 0; i < ruleCount; i++) {
            Object rule = appRules.get(i);
            if (n21.e(((AppRule) rule).packageName, "")) {
                unownedRules.add(rule);
            }
        }
        ArrayList ownedRules = new ArrayList<>(zx.R(unownedRules, 10));
        int unownedRuleCount = unownedRules.size();
        for (int i = 0; i < unownedRuleCount; i++) {
            Object rule = unownedRules.get(i);
            ownedRules.add(AppRule.copy$default((AppRule) rule, owner, null, null, 6));
        }
        ArrayList unownedFilters = new ArrayList<>();
        int filterCount = filters.size();
        for (int i = 0; i < filterCount; i++) {
            Object filter = filters.get(i);
            if (n21.e(((FilterRule) filter).owner, "")) {
                unownedFilters.add(filter);
            }
        }
        ArrayList ownedFilters = new ArrayList<>(zx.R(unownedFilters, 10));
        int unownedFilterCount = unownedFilters.size();
        for (int i = 0; i < unownedFilterCount; i++) {
            Object filter = unownedFilters.get(i);
            ownedFilters.add(FilterRule.copy$default((FilterRule) filter, 0L, owner, null, 0, 0, null, false, false, 0, 509));
        }
        return new FilterRules(2, yx.h0(appRules, ownedRules), yx.h0(filters, ownedFilters));
    }

    public static final String joinToString(Object[] array, int offset, int length, v0 self) {
        StringBuilder builder = new StringBuilder((length * 3) + 2);
        builder.append("[");
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            Object element = array[offset + i];
            if (element == self) {
                builder.append("(this Collection)");
            } else {
                builder.append(element);
            }
        }
        builder.append("]");
        return builder.toString();
    }

    public static void selectWordAt(long range, jf text, boolean expandToWord, vw1 dispatchRequest) {
        if (expandToWord) {
            int start = (int) (range >> 32);
            int end = (int) (range & 0xffffffffL);
            int codePointAfter = 10;
            int codePointBefore;
            if (start > 0) {
                codePointBefore = Character.codePointBefore(text, start);
            } else {
                codePointBefore = 10;
            }
            if (end < text.b.length()) {
                codePointAfter = Character.codePointAt(text, end);
            }
            if (lv2.L(codePointBefore) && (lv2.K(codePointAfter) || lv2.J(codePointAfter))) {
                do {
                    start -= Character.charCount(codePointBefore);
                    if (start == 0) {
                        break;
                    }
                    codePointBefore = Character.codePointBefore(text, start);
                } while (lv2.L(codePointBefore));
                range = packRange(start, end);
            } else if (lv2.L(codePointAfter) && (lv2.K(codePointBefore) || lv2.J(codePointBefore))) {
                while (true) {
                    end += Character.charCount(codePointAfter);
                    if (end != text.b.length()) {
                        codePointAfter = Character.codePointAt(text, end);
                        if (lv2.L(codePointAfter)) {
                            continue;
                        }
                    }
                    range = packRange(start, end);
                    break;
                }
            }
        }
        int selectionEnd = (int) (0xffffffffL & range);
        id2 setSelection = new id2(selectionEnd, selectionEnd);
        int length = ur2.d(range);
        ki0[] commands = {setSelection, new fd0(length, 0)};
        dispatchRequest.invoke(new bw0(commands));
    }

    public static int bitToIndex(int bit) {
        if (bit == 1) {
            return 0;
        }
        if (bit == 2) {
            return 1;
        }
        if (bit == 4) {
            return 2;
        }
        if (bit == 8) {
            return 3;
        }
        if (bit == 16) {
            return 4;
        }
        if (bit == 32) {
            return 5;
        }
        if (bit == 64) {
            return 6;
        }
        if (bit == 128) {
            return 7;
        }
        if (bit == 256) {
            return 8;
        }
        if (bit == 512) {
            return 9;
        }
        throw new IllegalArgumentException(q50.g(bit, "type needs to be >= FIRST and <= LAST, type="));
    }

    public static final e62 getTypedValue(jf1 measurable) {
        Object parentData = measurable.j();
        return parentData instanceof e62 ? (e62) parentData : null;
    }

    public static final th1 resolveModifierChain(s20 composer, th1 input) {
        if (input.b(w7.t)) {
            return input;
        }
        app.modern.firewall.R(null, 1219399079, null, 0);
        th1 resolved = (th1) input.a(new r(5, composer), qh1.a);
        composer.p(false);
        return resolved;
    }

    public static final th1 resolveModifierScoped(s20 composer, th1 input) {
        composer.W(439770924);
        th1 resolved = resolveModifierChain(composer, input);
        composer.p(false);
        return resolved;
    }

    public static Object getParcelableCompat(Bundle bundle, String key) {
        if (Build.VERSION.SDK_INT >= 34) {
            return e2.c(bundle, key);
        }
        Class<y2> type = y2.class;
        Parcelable parcelable = bundle.getParcelable(key);
        if (type.isInstance(parcelable)) {
            return parcelable;
        }
        return null;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static List parseObjects(JSONArray jsonArray) {
        if (jsonArray == null) {
            return jj0.a;
        }
        g11 indices = vf3.f0(0, jsonArray.length());
        ArrayList objects = new ArrayList<>();
        Iterator iterator = indices.iterator();
        while (((h11) iterator).c) {
            JSONObject jsonObject = jsonArray.optJSONObject(((h11) iterator).nextInt());
            if (jsonObject != null) {
                objects.add(jsonObject);
            }
        }
        return objects;
    }

    public static FilterRules parseFirewallConfig(String text, ht0 resolver) {
        try {
            JSONObject root = new JSONObject(text);
            if (n21.e(root.optString("format"), "aegis-firewall")) {
                Iterable ruleObjects = parseObjects(root.optJSONArray("rules"));
                ArrayList appRules = new ArrayList<>(zx.R(ruleObjects, 10));
                for (JSONObject ruleObject : (Iterable<JSONObject>) ruleObjects) {
                    String packageName = ruleObject.getString("pkg");
                    Decision wifi = parseFilterAction(ruleObject.opt("wifi"));
                    Decision mobile = parseFilterAction(ruleObject.opt("mobile"));
                    appRules.add(new AppRule(packageName, wifi, mobile));
                }
                Iterable filterObjects = parseObjects(root.optJSONArray("filters"));
                ArrayList filters = new ArrayList<>();
                for (JSONObject filterObject : (Iterable<JSONObject>) filterObjects) {
                    String ports = filterObject.optString("ports", "*");
                    xs1 portRange = n21.N(ports);
                    FilterRule filterRule;
                    if (portRange != null) {
                        String address = filterObject.optString("address", "*");
                        if (HostPatternParser.parse(address) != null) {
                            String owner = filterObject.getString("owner");
                            int startPort = ((Number) portRange.a).intValue();
                            int endPort = ((Number) portRange.b).intValue();
                            Protocol protocol = ProtocolCompanion.fromName(filterObject.optString("proto"));
                            boolean wifiAllowed = !n21.e(filterObject.optString("wifi"), "deny");
                            boolean mobileAllowed = !n21.e(filterObject.optString("mobile"), "deny");
                            int priority = filterObject.optInt("priority");
                            filterRule = new FilterRule(owner, address, startPort, endPort, protocol, wifiAllowed, mobileAllowed, priority, 1);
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
            if (filterArray == null) {
                throw new IllegalArgumentException("No filters in file");
            }
            Iterable legacyObjects = parseObjects(filterArray);
            ArrayList<RawFilter> rawFilters = new ArrayList<>(zx.R(legacyObjects, 10));
            for (JSONObject legacyObject : (Iterable<JSONObject>) legacyObjects) {
                String appName = legacyObject.optString("");
                String owner = !hl2.d0(appName) && !appName.equals("*") ? appName : null;
                boolean isCustom = legacyObject.optBoolean("isCustom", false);
                String server = legacyObject.optString("server", "*");
                String address = hl2.d0(server) ? "*" : server;
                int port = legacyObject.optInt("port", 0);
                String protocol = legacyObject.optString("proto");
                String wifi = legacyObject.optString("wifi");
                String mobile = legacyObject.optString("mobile");
                int priority = legacyObject.optInt("priority");
                rawFilters.add(new RawFilter(owner, isCustom, address, port, protocol, wifi, mobile, priority));
            }
            LinkedHashMap<String, xs1> decisionsByPackage = new LinkedHashMap<>();
            LinkedHashSet<String> customPackages = new LinkedHashSet<>();
            ArrayList filters = new ArrayList<>();
            for (RawFilter rawFilter : rawFilters) {
                String appName = rawFilter.appName;
                String serverAddress = rawFilter.server;
                String mobile = rawFilter.mobile;
                String wifi = rawFilter.wifi;
                String packageName = appName != null ? (String) resolver.invoke(appName) : null;
                if (packageName != null && !rawFilter.isCustom) {
                    Decision wifiDecision = parseFilterAction(wifi);
                    Decision mobileDecision = parseFilterAction(mobile);
                    decisionsByPackage.put(packageName, new xs1(wifiDecision, mobileDecision));
                    continue;
                }
                if (HostPatternParser.parse(serverAddress) != null) {
                    int port = rawFilter.port;
                    Integer validPort = port;
                    if (port < 0 || port >= 65536) {
                        validPort = null;
                    }
                    int portValue = validPort != null ? validPort : 0;
                    if (packageName != null) {
                        customPackages.add(packageName);
                    } else {
                        packageName = "";
                    }
                    Protocol protocol = ProtocolCompanion.fromName(rawFilter.protocol);
                    boolean wifiAllowed = !wifi.equals("deny");
                    boolean mobileAllowed = !mobile.equals("deny");
                    int priority = rawFilter.priority;
                    filters.add(new FilterRule(packageName, serverAddress, portValue, portValue, protocol, wifiAllowed, mobileAllowed, priority, 1));
                }
            }
            Set packageNames = decisionsByPackage.keySet();
            Iterable allPackages = jd2.R(packageNames, customPackages);
            ArrayList appRules = new ArrayList<>();
            for (String packageName : (Iterable<String>) allPackages) {
                xs1 decisions = decisionsByPackage.get(packageName);
                if (decisions == null) {
                    decisions = new xs1(null, null);
                }
                Decision wifiDecision = (Decision) decisions.a;
                Decision mobileDecision = (Decision) decisions.b;
                Decision fallback = customPackages.contains(packageName) ? Decision.CUSTOM : null;
                if (wifiDecision == null) {
                    wifiDecision = fallback;
                }
                if (mobileDecision == null) {
                    mobileDecision = fallback;
                }
                AppRule appRule = new AppRule(packageName, wifiDecision, mobileDecision);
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

    public static final int computeTypeHash(cc2 descriptor, cc2[] typeParams) {
        int hash = (descriptor.b().hashCode() * 31) + Arrays.hashCode(typeParams);
        int remaining = descriptor.d();
        int namesHash = 1;
        while (remaining > 0) {
            int count = descriptor.d();
            cc2 element = descriptor.j(count - remaining);
            String name = element.b();
            namesHash = namesHash * 31 + (name != null ? name.hashCode() : 0);
            remaining--;
        }
        int remainingKinds = descriptor.d();
        int kindsHash = 1;
        while (remainingKinds > 0) {
            int count = descriptor.d();
            ti3 kind = descriptor.j(count - remainingKinds).c();
            kindsHash = kindsHash * 31 + (kind != null ? kind.hashCode() : 0);
            remainingKinds--;
        }
        return (hash * 31 + namesHash) * 31 + kindsHash;
    }

    public static float channelToLinear(int channel) {
        float normalized = channel / 255.0f;
        return (normalized <= 0.04045f ? normalized / 12.92f : (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4f)) * 100.0f;
    }

    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    public static long roundToLong(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    public static int linearToSrgbByte(double linear) {
        double normalized = linear / 100.0d;
        int rounded = (int) Math.round((normalized <= 0.0031308d ? normalized * 12.92d : (Math.pow(normalized, 0.4166666666666667d) * 1.055d) - 0.055d) * 255.0d);
        if (rounded < 0) {
            return 0;
        }
        return rounded > 255 ? 255 : rounded;
    }

    public static int lstarToArgb(float lstar) {
        if (lstar < 1.0f) {
            return -16777216;
        }
        if (lstar > 99.0f) {
            return -1;
        }
        float fy = (lstar + 16.0f) / 116.0f;
        float yNormalized = lstar > 8.0f ? fy * fy * fy : lstar / 903.2963f;
        float cubed = fy * fy * fy;
        boolean aboveEpsilon = cubed > 0.008856452f;
        float xNormalized = aboveEpsilon ? cubed : (fy * 116.0f - 16.0f) / 903.2963f;
        float zNormalized = aboveEpsilon ? cubed : (fy * 116.0f - 16.0f) / 903.2963f;
        float[] white = whitePoint;
        return ty.a(xNormalized * white[0], yNormalized * white[1], zNormalized * white[2]);
    }

    public static int labLightnessToArgb(double lstar) {
        double fy = (lstar + 16.0d) / 116.0d;
        double yNormalized = lstar > 8.0d ? fy * fy * fy : lstar / 903.2962962962963d;
        double cubed = fy * fy * fy;
        boolean aboveEpsilon = cubed > 0.008856451679035631d;
        double xNormalized = aboveEpsilon ? cubed : lstar / 903.2962962962963d;
        double zNormalized = aboveEpsilon ? cubed : lstar / 903.2962962962963d;
        float[] white = whitePoint;
        double x = xNormalized * white[0];
        double y = yNormalized * white[1];
        double z = zNormalized * white[2];
        double[][] matrix = xyzToSrgbMatrix;
        double[] redRow = matrix[0];
        double red = redRow[2] * z + (redRow[1] * y + redRow[0] * x);
        double[] greenRow = matrix[1];
        double green = greenRow[2] * z + (greenRow[1] * y + greenRow[0] * x);
        double[] blueRow = matrix[2];
        double blue = blueRow[2] * z + (blueRow[1] * y + blueRow[0] * x);
        return (linearToSrgbByte(red) & 0xff) << 16 | 0xff000000 | (linearToSrgbByte(green) & 0xff) << 8 | linearToSrgbByte(blue) & 0xff;
    }

    public static int handleFallbackGesture(HandwritingGesture gesture, vw1 dispatchRequest) {
        String fallbackText = gesture.getFallbackText();
        if (fallbackText == null) {
            return 3;
        }
        dispatchRequest.invoke(new jz(fallbackText, 1));
        return 5;
    }

    public abstract boolean contains(z02 key);

    public abstract Object get(z02 key);

    static {
        rgbToXyzMatrix = new float[][]{{0.401288f, 0.650173f, -0.051461f}, {-0.250268f, 1.204414f, 0.045854f}, {-0.002079f, 0.048952f, 0.953127f}};
        xyzToRgbMatrix = new float[][]{{1.8620678f, -1.0112547f, 0.14918678f}, {0.38752654f, 0.62144744f, -0.00897398f}, {-0.0158415f, -0.03412294f, 1.0499644f}};
        whitePoint = new float[]{95.047f, 100.0f, 108.883f};
        srgbToXyzMatrix = new double[][]{{0.41233895d, 0.35762064d, 0.18051042d}, {0.2126d, 0.7152d, 0.0722d}, {0.01932141d, 0.11916382d, 0.95034478d}};
        xyzToSrgbMatrix = new double[][]{{3.2413774792388685d, -1.5376652402851851d, -0.49885366846268053d}, {-0.9691452513005321d, 1.8758853451067872d, 0.04156585616912061d}, {0.05562093689691305d, -0.20395524564742123d, 1.0571799111220335d}};
        directExecutor = new uf1(0);
        defaultBuffer = new rb(8);
        defaultContentColor = my.OnSurfaceVariant;
        disabledAlpha = 0.38f;
    }
}
