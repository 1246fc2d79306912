// Adapter: lifecycle's ViewTreeLifecycleOwner (find and set the owner on a view)
// under the holder name the lowered code calls.
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner

object LifecycleTree {
    @JvmStatic
    fun findOwner(view: View): LifecycleOwner? = view.findViewTreeLifecycleOwner()

    @JvmStatic
    fun setOwner(view: View, owner: LifecycleOwner) = view.setViewTreeLifecycleOwner(owner)
}
