package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** The app's own icon, on the settings' version item. */
object AppIcons {
    private val appIcon by lazy { PlaceholderIcon.build("Rounded.Shield") }

    @JvmStatic
    fun appIcon(): ImageVector = appIcon
}
