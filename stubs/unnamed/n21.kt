// Stand-in and adapter under the holder name R8 merged them into: the
// booster header's icon getter, whose art is not in the source, so it is a plain square
// (PlaceholderIcon); and Kotlin's parameter null check (Intrinsics.checkNotNullParameter, `n21.p`).
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.jvm.internal.Intrinsics

object n21 {
    private val boosterIcon by lazy { PlaceholderIcon.build("Rounded.Booster") }

    @JvmStatic
    fun F(): ImageVector = boosterIcon

    @JvmStatic
    fun p(value: Any?, name: String) = Intrinsics.checkNotNullParameter(value, name)
}
