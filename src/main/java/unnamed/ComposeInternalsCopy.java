// Copy of library internals (outside the build: in the pom's exclude list). R8 merged these members
// into FirewallHelpers.java; nothing in the app reaches them, so they were moved here unchanged.
// They copy Compose runtime, ui, foundation and Material3 internals (and two unidentified library constants): an icon cache field, LayoutNode.isOutMostLookaheadRoot, SemanticsConfiguration.getOrNull, positionToParentOf, array helpers, float packing, RowColumnParentData weight, Modifier.composed, materializeImpl, and an abstract lookup class R8 merged here.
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

public abstract class ComposeInternalsCopy {
    /**
     * A mutable static with no initialiser, so it stays null until something assigns it.
     */
    public static ly0 cachedIcon;

    public static final uf1 directExecutor;

    public static final rb defaultBuffer;

    public static final my defaultContentColor;

    public static final float disabledAlpha;

    /**
     * True only when g is set and either the parent from u() is missing or has no g, or F.b is
     * set; a node with null g gives false.
     */
    public static final boolean isDetachedNode(b61 layoutNode) {
        if (layoutNode.g != null) {
            b61 parentLayoutNode = layoutNode.u();
            if ((parentLayoutNode != null ? parentLayoutNode.g : null) == null || layoutNode.F.b) {
                return true;
            }
        }
        return false;
    }

    public static final Object getValueOrNull(xa2 config, kb2 key) {
        Object value = config.a.g(key);
        return value == null ? null : value;
    }

    /**
     * The exit test reads v and u afresh on every pass, so only the calls in the body can end the
     * loop; it stops once index lies strictly between v and u, or when v and index are both 0.
     */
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

    /**
     * Clears the half-open range [from, to): (arr, 2, 5) nulls 2, 3 and 4, and from ≥ to leaves
     * the array untouched.
     */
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

    /**
     * The raw bits of first go to the high word and those of second to the low word. Masking with
     * 0xffffffffL stops a negative second from sign-extending over the high word, so (1f, -1f)
     * gives 0x3F800000BF800000.
     */
    public static final long packFloatPair(float first, float second) {
        long high = Float.floatToRawIntBits(first);
        return Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
    }

    /**
     * Null parent data counts as 0; pairs with getTypedValue, which yields null for parent data of
     * any other type.
     */
    public static final float getFloatOrZero(e62 parentData) {
        if (parentData != null) {
            return parentData.a;
        }
        return 0.0F;
    }

    public static final th1 withModifierWrap(th1 modifier, nt0 factory) {
        return modifier.f(new j20(factory));
    }

    public static final e62 getTypedValue(jf1 measurable) {
        Object parentData = measurable.j();
        return parentData instanceof e62 ? (e62) parentData : null;
    }

    public static final th1 resolveModifierChain(s20 composer, th1 input) {
        // When b(w7.t) answers true, the input is returned as is, and neither the call before the
        // fold nor composer.p(false) after it runs, so those two stay paired.
        if (input.b(w7.t)) {
            return input;
        }
        app.modern.firewall.R(null, 1219399079, null, 0);
        // Folds the chain with a new r(5, composer), starting from qh1.a; the fold's result, cast
        // to th1, is what the method returns.
        th1 resolved = (th1) input.a(new r(5, composer), qh1.a);
        composer.p(false);
        return resolved;
    }

    public abstract boolean contains(z02 key);

    public abstract Object get(z02 key);

    static {
        directExecutor = new uf1(0);
        defaultBuffer = new rb(8);
        defaultContentColor = my.OnSurfaceVariant;
        disabledAlpha = 0.38f;
    }
}
