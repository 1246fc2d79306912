// The app's members of the holder ListsKt (its library adapters are in stubs/unnamed/ListsKt.kt).
@file:JvmName("ListsKt")
@file:JvmMultifileClass

package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

private val clearIcon by lazy { PlaceholderIcon.build("Rounded.DeleteSweep") }

/** The icon of "clear the activity log". */
fun clearIcon(): ImageVector = clearIcon
