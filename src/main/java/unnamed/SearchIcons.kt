/*
 * Builds the search icon once, on first use, and gives the same instance to every later call.
 */
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** The search fields' icon. */
object SearchIcons {
    private val searchIcon by lazy { PlaceholderIcon.build("Rounded.Search") }

    @JvmStatic
    fun searchIcon(): ImageVector = searchIcon
}
