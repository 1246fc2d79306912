// The app's members of the holder StringResources (its library adapters are in stubs/unnamed/StringResources.kt).
@file:JvmName("StringResources")
@file:JvmMultifileClass

package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

private val wifiIcon by lazy { PlaceholderIcon.build("Rounded.Wifi") }

/** The Wi-Fi icon of the rule editor; its art is not in the source (the plain placeholder shape). */
fun wifiIcon(): ImageVector = wifiIcon
