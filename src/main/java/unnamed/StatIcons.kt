// The app's members of the holder CommonComponents (its library adapter is in stubs/unnamed/CommonComponents.kt).
@file:JvmName("CommonComponents")
@file:JvmMultifileClass

package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

private val blockedIcon by lazy { PlaceholderIcon.build("Rounded.Block") }

/** The icon of the blocked-today tile. */
fun blockedIcon(): ImageVector = blockedIcon
