// Adapter: the library's ContentScale.Crop under the holder name the lowered code
// reads it from.
package unnamed

import androidx.compose.ui.layout.ContentScale

object ContentScales {
    @JvmField val crop: ContentScale = ContentScale.Crop
}
