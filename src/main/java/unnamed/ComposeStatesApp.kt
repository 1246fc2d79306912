// The app's members of the holder ComposeStates (library adapters under this holder name belong in
// stubs/, as further parts of the same facade).
@file:JvmName("ComposeStates")
@file:JvmMultifileClass

package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.modern.firewall.R
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

private val moreIcon by lazy { PlaceholderIcon.build("Rounded.MoreVert") }

/** The overflow menu's icon. */
fun moreIcon(): ImageVector = moreIcon

private val secondActionIcon: @Composable () -> Unit = { Icon(ActionIcons.clearIcon, stringResource(R.string.activity_clear)) }

/** The second top-bar action's icon: clear, described as "clear activity". */
fun secondActionIcon(): @Composable () -> Unit = secondActionIcon

/** An empty list item: room between the rows around it (R8's argument order: flags, composer). */
fun placeholder(changed: Int, composer: Composer) = compose(composer) { Spacer(Modifier.height(16.dp)) }
