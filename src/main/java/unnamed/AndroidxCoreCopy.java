// Copy of library internals (outside the build: in the pom's exclude list). R8 merged these members
// into FirewallHelpers.java; nothing in the app reaches them, so they were moved here unchanged.
// They copy androidx.core / androidx.activity internals: WindowInsetsCompat.Type.indexOf (bitToIndex) and BundleCompat.getParcelable for ActivityResult (getParcelableCompat).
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

/**
 * Holds only static helpers; nothing here keeps state.
 */
public abstract class AndroidxCoreCopy {
    /**
     * Maps a single-bit type flag to its bit position by checking the ten powers of two from 1 to
     * 512 in turn; for example 16 gives 4 and 512 gives 9.
     */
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
        // Any other value ends here, such as 0, a combined flag like 3 (1 | 2), a negative value
        // or 1024.
        throw new IllegalArgumentException(q50.g(bit, "type needs to be >= FIRST and <= LAST, type="));
    }

    /**
     * Reads a Parcelable from the bundle under key; on API 34 and above the lookup goes through
     * e2.c.
     */
    public static Object getParcelableCompat(Bundle bundle, String key) {
        if (Build.VERSION.SDK_INT >= 34) {
            return e2.c(bundle, key);
        }
        // Below API 34 the untyped getParcelable is used and the result is kept only when it is an
        // instance of y2, so a missing key, a null value or an object of another class all give
        // null.
        Class<y2> type = y2.class;
        Parcelable parcelable = bundle.getParcelable(key);
        if (type.isInstance(parcelable)) {
            return parcelable;
        }
        return null;
    }
}
