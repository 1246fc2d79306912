// Adapter: savedstate's ViewTreeSavedStateRegistryOwner lookup under the holder name
// the lowered code calls.
package unnamed

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner

object SavedStateTree {
    @JvmStatic
    fun findOwner(view: View): SavedStateRegistryOwner? = view.findViewTreeSavedStateRegistryOwner()
}
