// Copy of library internals (outside the build: in the pom's exclude list). R8 merged these members
// into FirewallHelpers.java; nothing in the app reaches them, so they were moved here unchanged.
// They copy Compose text and text-field internals: TextRange packing and clamping, the handwriting delete gesture (selectWordAt) and its legacy fallback, MultiParagraph.drawParagraphs (drawItems), Rect.containsInclusive.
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

public abstract class TextInputCopy {
    /**
     * Packs start into the high 32 bits and end into the low 32, so packRange(3, 7) gives
     * 0x0000000300000007. Negative values are first passed to yz0.a.
     */
    public static final long packRange(int start, int end) {
        if (start < 0 || end < 0) {
            yz0.a("start and end cannot be negative. [start: " + start + ", end: " + end + "]");
        }
        // Masking end with 0xffffffffL stops its sign bits from overwriting start.
        long packed = end & 0xffffffffL | (long) start << 32;
        return packed;
    }

    /**
     * Clamps both ends into 0..max. With max 5, (2, 9) becomes (2, 5) and (-1, 3) becomes (0, 3).
     * A range that is already inside is returned as the same long without repacking.
     */
    public static final long clampRange(int max, long range) {
        // The arithmetic shift recovers start with its sign, and the int cast of the masked low
        // word recovers a negative end.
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

    /**
     * When expandToWord is set, widens the range at one edge over a run of code points that pass
     * lv2.L. It then collapses the selection to the range end and dispatches that together with a
     * command built from ur2.d(range).
     */
    public static void selectWordAt(long range, jf text, boolean expandToWord, vw1 dispatchRequest) {
        if (expandToWord) {
            int start = (int) (range >> 32);
            int end = (int) (range & 0xffffffffL);
            int codePointAfter = 10;
            int codePointBefore;
            // At the text's start or end, the neighbouring code point stays 10, so the checks
            // below see that value at either edge.
            if (start > 0) {
                codePointBefore = Character.codePointBefore(text, start);
            } else {
                codePointBefore = 10;
            }
            if (end < text.b.length()) {
                codePointAfter = Character.codePointAt(text, end);
            }
            if (lv2.L(codePointBefore) && (lv2.K(codePointAfter) || lv2.J(codePointAfter))) {
                // Moves start back one code point at a time, using charCount so that a surrogate
                // pair moves it by 2. It stops when start reaches 0 or the preceding code point
                // fails lv2.L.
                do {
                    start -= Character.charCount(codePointBefore);
                    if (start == 0) {
                        break;
                    }
                    codePointBefore = Character.codePointBefore(text, start);
                } while (lv2.L(codePointBefore));
                range = packRange(start, end);
            } else if (lv2.L(codePointAfter) && (lv2.K(codePointBefore) || lv2.J(codePointBefore))) {
                // Mirrors the walk above in the forward direction: end grows until it reaches the
                // text length or the code point at end fails lv2.L, and then the range is
                // repacked.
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
        // Only the end of the possibly widened range becomes the collapsed selection.
        int selectionEnd = (int) (0xffffffffL & range);
        id2 setSelection = new id2(selectionEnd, selectionEnd);
        int length = ur2.d(range);
        ki0[] commands = {setSelection, new fd0(length, 0)};
        dispatchRequest.invoke(new bw0(commands));
    }

    /**
     * Returns 3 and dispatches nothing when there is no fallback text. Otherwise it dispatches the
     * text and returns 5.
     */
    public static int handleFallbackGesture(HandwritingGesture gesture, vw1 dispatchRequest) {
        String fallbackText = gesture.getFallbackText();
        if (fallbackText == null) {
            return 3;
        }
        dispatchRequest.invoke(new jz(fallbackText, 1));
        return 5;
    }

    public static final void drawItems(aj1 multiParagraph, vu canvas, ws brush, float alpha, le2 shadow, dp2 decoration, jh0 drawStyle) {
        ArrayList paragraphs = multiParagraph.h;
        int size = paragraphs.size();
        // Paragraphs are drawn in list order, and after each one canvas.f is called with 0 and
        // that paragraph's b().
        for (int i = 0; i < size; i++) {
            zs1 paragraphInfo = (zs1) paragraphs.get(i);
            paragraphInfo.a.g(canvas, brush, alpha, shadow, decoration, drawStyle);
            canvas.f(0.0F, paragraphInfo.a.b());
        }
    }

    /**
     * All four edges count as inside. For a, b, c, d of 0, 0, 10, 10, the point (10, 10) is inside
     * and (10.1, 5) is not.
     */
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
}
