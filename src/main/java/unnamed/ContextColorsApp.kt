// The app's member of the holder ContextColors (its library adapter is in stubs/unnamed/ContextColors.kt).
@file:JvmName("ContextColors")
@file:JvmMultifileClass

package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The space that closes a section of a list. */
@Composable
fun sectionSpacer(modifier: Modifier = Modifier) {
    Spacer(modifier.height(24.dp))
}
