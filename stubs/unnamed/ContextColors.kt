// Adapter: colorResource's Color(context.getColor(id)) as a packed long, under the
// holder name ThemeKt calls. A Kotlin multifile facade: R8 merged an app composable into the same
// holder, and it lives in main code under the same facade name (src/main/java/unnamed/ContextColorsApp.kt).
@file:JvmName("ContextColors")
@file:JvmMultifileClass

package unnamed

import android.content.Context
import androidx.compose.ui.graphics.Color

fun colorOf(context: Context, id: Int): Long = Color(context.getColor(id)).value.toLong()
