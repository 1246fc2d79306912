// Adapter: the empty Modifier (Modifier.Companion) under the holder name the
// lowered code reads it from.
package unnamed

import androidx.compose.ui.Modifier

object ModifierCompanion {
    @JvmField val INSTANCE: Modifier = Modifier
    @JvmField val instance: Modifier = Modifier
}
