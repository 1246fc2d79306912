// Stand-in (stubs/, kind b): the booster header's icon getter under the holder name R8 merged it
// into; its art is not in the source, so it is a plain square (PlaceholderIcon).
// Adapter (stubs/, kind a): Kotlin's parameter null check (Intrinsics.checkNotNullParameter) under the
// same holder name (`n21.p`).
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.jvm.internal.Intrinsics

object n21 {
    private val boosterIcon by lazy { PlaceholderIcon.build("Rounded.Booster") }

    @JvmStatic
    fun F(): ImageVector = boosterIcon

    @JvmStatic
    fun p(value: Any?, name: String) {
        Intrinsics.checkNotNullParameter(value, name)
    }
}
