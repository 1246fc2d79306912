/*
 * Renders AppTheme in light mode around a content lambda. The lambda captures the colour scheme's
 * primary colour and the palette read from ThemeKt.colorsLocal. The test then compares both with
 * lightScheme and lightColors.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ThemeKtTest {
    @get:Rule
    val mainLooper = MainLooperDrain()

    @Test
    fun appThemeProvidesTheStaticSchemeAndPaletteForLightMode() {
        var primary: Long? = null
        var palette: Any? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val content: @Composable () -> Unit = {
            primary = MaterialTheme.colorScheme.primary.value.toLong()
            palette = ThemeKt.colorsLocal.current
        }
        activity.setContent {
            @Suppress("UNCHECKED_CAST")
            ThemeKt.AppTheme(ThemeMode.LIGHT, false, false, content as Function2<Composer, Int, Unit>, currentComposer, 0)
        }
        // Composition runs on the main looper, so the captured values are only set once the looper
        // has been idled.
        ShadowLooper.idleMainLooper()
        assertEquals(ColorRoles.primary(ThemeKt.lightScheme), primary)
        assertEquals(ThemeKt.lightColors, palette)
    }
}
