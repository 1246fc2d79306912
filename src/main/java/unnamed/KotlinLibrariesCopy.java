// Copy of library internals (outside the build: in the pom's exclude list). R8 merged these members
// into FirewallHelpers.java; nothing in the app reaches them, so they were moved here unchanged.
// They copy Kotlin library internals: the kotlinx.serialization JSON lexer token names (describeTokenType, charToByte), its descriptor hash (computeTypeHash), and kotlin.collections.builders subarrayContentToString (joinToString).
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

public abstract class KotlinLibrariesCopy {
    /**
     * Maps a token class byte to a readable phrase: 1, 2 and 4 through 10 have named tokens, 127
     * is invalid, and every other byte, 0 or 3 among them, reads as a valid token.
     */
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

    public static final byte charToByte(char c) {
        // Only chars below '~' (code 126) are looked up, at indices 0 to 125, so the table must
        // hold at least 126 entries; '~' and every higher char return 0.
        if (c < '~') {
            return xv.b[c];
        }
        return 0;
    }

    /**
     * Folds three parts with multiplier 31: b().hashCode() times 31 plus the array hash of
     * typeParams, a hash over each entry's b() string, and one over each entry's c() value, where
     * a null adds 0.
     */
    public static final int computeTypeHash(cc2 descriptor, cc2[] typeParams) {
        int hash = (descriptor.b().hashCode() * 31) + Arrays.hashCode(typeParams);
        int remaining = descriptor.d();
        int namesHash = 1;
        // Both loops count remaining down from d() and read d() again each pass, so the index d()
        // - remaining runs 0, 1, 2 when d() gives 3; a d() of 0 leaves that part at 1.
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
        // Example: parts 1, 1 and 1 give (1*31+1)*31+1 = 993; larger values wrap in int
        // arithmetic.
        return (hash * 31 + namesHash) * 31 + kindsHash;
    }

    public static final String joinToString(Object[] array, int offset, int length, v0 self) {
        // Capacity allows three chars per element plus the brackets; example: elements 1 and self
        // with length 2 give "[1, (this Collection)]", and length 0 gives "[]".
        StringBuilder builder = new StringBuilder((length * 3) + 2);
        builder.append("[");
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            Object element = array[offset + i];
            // Compared by reference, the collection itself prints as a marker rather than being
            // appended.
            if (element == self) {
                builder.append("(this Collection)");
            } else {
                builder.append(element);
            }
        }
        builder.append("]");
        return builder.toString();
    }
}
