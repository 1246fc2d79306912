// Adapter: the library's Alignment.Companion values under the holder name the
// lowered code reads them from, as fields.
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment

object AlignmentCompanion {
    @JvmField val center: BiasAlignment = Alignment.Center as BiasAlignment
    @JvmField val top: Alignment.Vertical = Alignment.Top
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
}
