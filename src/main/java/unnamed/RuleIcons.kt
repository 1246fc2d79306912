// The app's members of the holder ColorLongs (its library adapters are in stubs/unnamed/ColorLongs.kt).
@file:JvmName("ColorLongs")
@file:JvmMultifileClass

package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

private val blockIcon by lazy { PlaceholderIcon.build("Rounded.Block") }

/** The icon of a block rule. */
fun blockIcon(): ImageVector = blockIcon

/** The app list's menu icons for its rule actions. */
object RuleIcons {
    private val resetIcon by lazy { PlaceholderIcon.build("Rounded.RestartAlt") }
    private val infoIcon by lazy { PlaceholderIcon.build("Rounded.Info") }

    /** The icon of "reset rules". */
    @JvmStatic
    fun resetIcon(): ImageVector = resetIcon

    /** The icon of "app info". */
    @JvmStatic
    fun infoIcon(): ImageVector = infoIcon
}
