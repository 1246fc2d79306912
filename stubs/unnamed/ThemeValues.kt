// Adapters: the library values and constructors ThemeKt calls under R8's holder
// names, as the packed longs and plain numbers the Java code holds (ContextColors.colorOf is in
// ContextColors.kt).
package unnamed

import android.content.Context
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Color(argb) as a packed long. */
object ColorMath {
    @JvmStatic
    fun fromArgb(argb: Long): Long = Color(argb.toInt()).value.toLong()
}

/** Color.White, in the two roles ThemeKt reads it under. */
object BaseColors {
    @JvmField val onAccent: Long = Color.White.value.toLong()
    @JvmField val surfaceBase: Long = Color.White.value.toLong()
}

/** RoundedCornerShape(dp), and the round shape (CircleShape) as `medium`. */
object CornerSizes {
    @JvmField val medium: CornerBasedShape = CircleShape

    @JvmStatic
    fun rounded(radius: Int): CornerBasedShape = RoundedCornerShape(radius.dp)

    @JvmStatic
    fun rounded(radius: Float): CornerBasedShape = RoundedCornerShape(radius.dp)
}

/** The weight of material3's emphasized type styles. */
object FontWeights {
    @JvmField val emphasized: FontWeight = FontWeight.Medium
}

/** material3's default type scale (TypographyTokens). */
object DefaultTextStyles {
    private val d = androidx.compose.material3.Typography()
    @JvmField val displayLarge = d.displayLarge
    @JvmField val displayMedium = d.displayMedium
    @JvmField val displaySmall = d.displaySmall
    @JvmField val headlineLarge = d.headlineLarge
    @JvmField val headlineMedium = d.headlineMedium
    @JvmField val headlineSmall = d.headlineSmall
    @JvmField val titleLarge = d.titleLarge
    @JvmField val titleMedium = d.titleMedium
    @JvmField val titleSmall = d.titleSmall
    @JvmField val bodyLarge = d.bodyLarge
    @JvmField val bodyMedium = d.bodyMedium
    @JvmField val bodySmall = d.bodySmall
    @JvmField val labelLarge = d.labelLarge
    @JvmField val labelMedium = d.labelMedium
    @JvmField val labelSmall = d.labelSmall
}

/** TextStyle(...) and TextStyle.copy(...) as R8 left them: colour, font size, weight, letter spacing; $default mask. */
object TextStyles {
    @JvmStatic
    fun copy(style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, letterSpacing: Long,
             lineHeight: Long, textAlign: Any?, mask: Int): TextStyle =
        style.copy(
            color = if (passed(mask, 0)) color(color) else style.color,
            fontSize = if (passed(mask, 1)) textUnit(fontSize) else style.fontSize,
            fontWeight = if (passed(mask, 2)) fontWeight else style.fontWeight,
            letterSpacing = if (passed(mask, 7)) textUnit(letterSpacing) else style.letterSpacing,
        )

    @JvmStatic
    fun create(color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long, unused: Int, lineHeight: Long, mask: Int): TextStyle =
        copy(TextStyle.Default, color, fontSize, fontWeight, null, letterSpacing, lineHeight, null, mask)
}

/** n.sp as a packed TextUnit. */
object CompositionHelpers {
    @JvmStatic
    fun sp(value: Int): Long = (1L shl 32) or (value.toFloat().toRawBits().toLong() and 0xffffffffL)
}
