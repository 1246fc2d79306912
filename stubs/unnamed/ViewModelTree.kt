// Adapter: lifecycle-viewmodel's ViewTreeViewModelStoreOwner lookup under the holder
// name the lowered code calls.
package unnamed

import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

object ViewModelTree {
    @JvmStatic
    fun findOwner(view: View): ViewModelStoreOwner? = view.findViewTreeViewModelStoreOwner()
}
