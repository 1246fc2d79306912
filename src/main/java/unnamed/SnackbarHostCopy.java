// Copy of library internals (outside the build: in the pom's exclude list). R8 merged these members
// into FirewallHelpers.java; nothing in the app reaches them, so they were moved here unchanged.
// They copy Material3 SnackbarHost internals: SnackbarHost (renderKeyedContent), its FadeInFadeOutWithScale box (renderSnackbarHost) and the internal getString(Strings) (getStringResource).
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

public abstract class SnackbarHostCopy {
    /**
     * Builds the snackbar host box. A remembered state keeps one keyed content item per host state
     * seen. The item list is rebuilt only when hostState fails the key check, and then every item
     * is emitted by key inside one layout node.
     */
    public static final void renderSnackbarHost(qh2 hostState, th1 modifier, s20 composer, int changed) {
        b10 snackbar = t10.a;
        composer.X(-977568115);
        int dirty;
        // changed holds a three-bit slot for each parameter: hostState in bits 1-3, modifier in
        // bits 4-6, snackbar in bits 7-9. When the caller leaves a slot zero, it is filled here
        // from the composer's check, with 4, 32 or 256 when changed and 2, 16 or 128 otherwise.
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
        // If all three slots read unchanged, dirty is 2|16|128 = 146, and 146 & 0x93 is 146, so
        // the second argument is false. If only hostState changed, dirty is 148, and 148 & 0x93 is
        // 144, so it is true.
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            String paneTitle = getStringResource(R.string.m3c_snackbar_pane_title, composer);
            Object remembered = composer.K();
            // On the first pass the state starts with a fresh Object as its key and an empty item
            // list.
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
                // Earlier keys stay in their order and hostState is appended only if it is absent.
                // Moving from A to B keeps items for both A and B, and returning to A adds
                // nothing.
                ArrayList mutableKeys = yx.n0(keys);
                if (!mutableKeys.contains(hostState)) {
                    mutableKeys.add(hostState);
                }
                items.clear();
                ArrayList nonNullKeys = new ArrayList<>(mutableKeys.size());
                int keyCount = mutableKeys.size();
                for (int i = 0; i < keyCount; i++) {
                    Object key = mutableKeys.get(i);
                    // A null hostState can be appended above. It is dropped here, so no item is
                    // built for it.
                    if (key != null) {
                        nonNullKeys.add(key);
                    }
                }
                int nonNullCount = nonNullKeys.size();
                for (int i = 0; i < nonNullCount; i++) {
                    qh2 key = (qh2) nonNullKeys.get(i);
                    // Every item is rebuilt with content that captures the current hostState,
                    // state and paneTitle, including items whose keys were kept from before.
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
            // The key hash is written while a node is being inserted, or when the remembered value
            // differs from it.
            if (composer.S || !n21.e(composer.K(), compoundKeyHash)) {
                q50.v(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
            }
            updateIfChanged(composer, g20.d, materializedModifier);
            f22 recomposeScope = composer.w();
            // state.c keeps the current recompose scope, with bit 1 of its b set. A missing scope
            // is an error.
            if (recomposeScope == null) {
                throw new IllegalStateException("no recompose scope found");
            }
            recomposeScope.b |= 1;
            state.c = recomposeScope;
            composer.W(-1888182177);
            int itemCount = items.size();
            // Items are emitted in list order, and each key is given to U before that item's
            // content runs. The list is either the one rebuilt above or the one kept from the
            // previous pass.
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
        // The restart block stores the original hostState, modifier and changed, so a later rerun
        // calls this function with the same arguments.
        f22 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new lf(hostState, modifier, changed);
        }
    }

    /**
     * Reads the host state from listenerHolder.b and remembers an object built from it and the
     * accessibility manager. It hands that object to bi3.i, then draws the host through
     * renderSnackbarHost.
     */
    public static final void renderKeyedContent(th2 listenerHolder, th1 modifier, nt0 content, s20 composer, int changed) {
        composer.X(-1077081618);
        // The 0x180 bits are always set, so the content slot never asks the composer. The modifier
        // slot becomes 32 when the modifier changed, else 16.
        int dirty = (composer.f(modifier) ? 32 : 16) | changed | 0x180;
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            // The passed content is replaced by t10.a whenever this branch runs. The restart block
            // therefore captures t10.a after a run, and the caller's content after a skip.
            content = t10.a;
            qh2 hostState = (qh2) listenerHolder.b.getValue();
            y1 accessibilityManager = (y1) composer.j(f30.a);
            boolean keysChanged = composer.f(hostState) | composer.h(accessibilityManager);
            Object remembered = composer.K();
            // The object is recreated when hostState or the accessibility manager changed, and on
            // the first pass.
            if (keysChanged || remembered == l20.a) {
                remembered = new gy1(hostState, accessibilityManager, null, 8);
                composer.g0(remembered);
            }
            bi3.i(composer, (kt0) remembered, hostState);
            // dirty & 0x3f0 keeps the modifier and content slots, which line up with
            // renderSnackbarHost's modifier and snackbar slots. It clears bits 1-3, so that
            // function checks the freshly read host state itself.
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

    /**
     * Reads local a before local b, then returns the string with this id from the context's
     * resources. An unknown id makes getString throw.
     */
    public static final String getStringResource(int id, s20 composer) {
        composer.j(AndroidCompositionLocals_androidKt.a);
        return ((Context) composer.j(AndroidCompositionLocals_androidKt.b)).getResources().getString(id);
    }
}
