package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/**
 * The body of the settings content's card (SettingsContent kind 1, this kind 7), drawn in the palette
 * from the state it is given. Nothing in the source says what the card shows or where, so the body
 * draws nothing.
 */
class ScreenLambda(private val kind: Int, private val palette: ColorPalette, private val state: State<*>) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {}
}
