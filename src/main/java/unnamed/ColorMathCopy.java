// Copy of library internals (outside the build: in the pom's exclude list). R8 merged these members
// into FirewallHelpers.java; nothing in the app reaches them, so they were moved here unchanged.
// They copy colour maths of material-color-utilities (CAM16/L*a*b* conversions: matrices, white point, linearisation, L* to ARGB).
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
 * Only static members; the tables are filled once by the static block below, before any method
 * here can read them.
 */
public abstract class ColorMathCopy {
    public static final float[][] rgbToXyzMatrix;

    public static final float[][] xyzToRgbMatrix;

    /**
     * Reference white as X, Y, Z with Y = 100; both lightness methods scale their normalised X, Y,
     * Z by it.
     */
    public static final float[] whitePoint;

    public static final double[][] srgbToXyzMatrix;

    /**
     * Applied row by row as row[0]*x + row[1]*y + row[2]*z to give linear red, green and blue;
     * whitePoint comes out at about 100 in each channel.
     */
    public static final double[][] xyzToSrgbMatrix;

    public static float channelToLinear(int channel) {
        // sRGB decoding: channel 255 gives 1.0, which stays 1 when raised to 2.4, so 100; channel
        // 10 gives 0.039, below 0.04045, so the linear branch gives about 0.30.
        float normalized = channel / 255.0f;
        return (normalized <= 0.04045f ? normalized / 12.92f : (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4f)) * 100.0f;
    }

    public static int roundToInt(float value) {
        // Math.round would quietly return 0 for NaN; the check makes such input fail instead. Ties
        // round up, so 2.5 gives 3 and -2.5 gives -2.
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
        // Inverse of channelToLinear, since 0.4166… is 1/2.4: linear 100 gives exactly 255, and
        // input outside 0..100 lands past the ends and is clamped to 0 or 255 below.
        double normalized = linear / 100.0d;
        int rounded = (int) Math.round((normalized <= 0.0031308d ? normalized * 12.92d : (Math.pow(normalized, 0.4166666666666667d) * 1.055d) - 0.055d) * 255.0d);
        if (rounded < 0) {
            return 0;
        }
        return rounded > 255 ? 255 : rounded;
    }

    public static int lstarToArgb(float lstar) {
        // Lightness below 1 or above 99 gets a fixed result: -16777216 is 0xFF000000, opaque
        // black, and -1 is 0xFFFFFFFF, opaque white.
        if (lstar < 1.0f) {
            return -16777216;
        }
        if (lstar > 99.0f) {
            return -1;
        }
        float fy = (lstar + 16.0f) / 116.0f;
        float yNormalized = lstar > 8.0f ? fy * fy * fy : lstar / 903.2963f;
        float cubed = fy * fy * fy;
        // fy cubed crosses 0.008856 at L* 8, so X and Z switch branches along with Y and end up
        // equal to it: a neutral grey of that lightness.
        boolean aboveEpsilon = cubed > 0.008856452f;
        float xNormalized = aboveEpsilon ? cubed : (fy * 116.0f - 16.0f) / 903.2963f;
        float zNormalized = aboveEpsilon ? cubed : (fy * 116.0f - 16.0f) / 903.2963f;
        float[] white = whitePoint;
        return ty.a(xNormalized * white[0], yNormalized * white[1], zNormalized * white[2]);
    }

    /**
     * The same inversion in double, but with no cut-offs at 1 and 99, so out-of-range lightness is
     * left to linearToSrgbByte's clamping. L* 100 gives fy 1, so X, Y, Z equal whitePoint and the
     * result is 0xFFFFFFFF.
     */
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
        // Alpha is fixed at 0xFF; red, green and blue fill the bytes at bits 16, 8 and 0.
        return (linearToSrgbByte(red) & 0xff) << 16 | 0xff000000 | (linearToSrgbByte(green) & 0xff) << 8 | linearToSrgbByte(blue) & 0xff;
    }

    static {
        rgbToXyzMatrix = new float[][]{{0.401288f, 0.650173f, -0.051461f}, {-0.250268f, 1.204414f, 0.045854f}, {-0.002079f, 0.048952f, 0.953127f}};
        xyzToRgbMatrix = new float[][]{{1.8620678f, -1.0112547f, 0.14918678f}, {0.38752654f, 0.62144744f, -0.00897398f}, {-0.0158415f, -0.03412294f, 1.0499644f}};
        whitePoint = new float[]{95.047f, 100.0f, 108.883f};
        // The rows sum to whitePoint/100 (0.95047, 1, 1.08883), so linear 100 in every channel
        // maps to whitePoint.
        srgbToXyzMatrix = new double[][]{{0.41233895d, 0.35762064d, 0.18051042d}, {0.2126d, 0.7152d, 0.0722d}, {0.01932141d, 0.11916382d, 0.95034478d}};
        xyzToSrgbMatrix = new double[][]{{3.2413774792388685d, -1.5376652402851851d, -0.49885366846268053d}, {-0.9691452513005321d, 1.8758853451067872d, 0.04156585616912061d}, {0.05562093689691305d, -0.20395524564742123d, 1.0571799111220335d}};
    }
}
