// The app's members of the holder ColorLongs (its library adapters are in stubs/unnamed/ColorLongs.kt).
@file:JvmName("ColorLongs")
@file:JvmMultifileClass

package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

private val blockIcon by lazy { PlaceholderIcon.build("Rounded.Block") }

/** The icon of a block rule. */
fun blockIcon(): ImageVector = blockIcon
