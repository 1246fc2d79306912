// Adapter: material3 Text in the shape R8 left it (14 value parameters, the
// library's $default mask over its 18), handing on to the library's Text.
package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

object TextComposable {
    /** The same call under the lower-case name other files use. */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        letterSpacing: Long, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = Text(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, textAlign, lineHeight, overflow,
        softWrap, maxLines, minLines, style, composer, changed, changed1, mask)

    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        letterSpacing: Long, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = compose(composer) {
        // fontFamily, textDecoration and onTextLayout are not taken, so they always keep the
        // library's defaults. The changed flags are ignored. An overflow outside 1 to 3 throws
        // here instead of reaching the library, and an unset bit falls back to each default
        // listed.
        androidx.compose.material3.Text(
            text,
            modifier = if (passed(mask, 1) && modifier != null) modifier else Modifier,
            color = if (passed(mask, 2)) color(color) else Color.Unspecified,
            fontSize = if (passed(mask, 4)) textUnit(fontSize) else TextUnit.Unspecified,
            fontStyle = if (passed(mask, 5)) fontStyle as FontStyle? else null,
            fontWeight = if (passed(mask, 6)) fontWeight as FontWeight? else null,
            letterSpacing = if (passed(mask, 8)) textUnit(letterSpacing) else TextUnit.Unspecified,
            textAlign = if (passed(mask, 10) && textAlign != null) textAlign.toLibrary() else null,
            lineHeight = if (passed(mask, 11)) textUnit(lineHeight) else TextUnit.Unspecified,
            overflow = if (passed(mask, 12)) listOf(TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible)[overflow - 1] else TextOverflow.Clip,
            softWrap = if (passed(mask, 13)) softWrap else true,
            maxLines = if (passed(mask, 14)) maxLines else Int.MAX_VALUE,
            minLines = if (passed(mask, 15)) minLines else 1,
            style = if (passed(mask, 17) && style != null) style else LocalTextStyle.current,
        )
    }
}
