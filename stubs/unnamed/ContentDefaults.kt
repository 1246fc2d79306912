// Adapter: the layout parameters activity-compose's setContent gives the content
// view (its private DefaultActivityContentLayoutParams), under the holder name the lowered code reads.
package unnamed

import android.view.ViewGroup

object ContentDefaults {
    @JvmField
    val LAYOUT_PARAMS = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
