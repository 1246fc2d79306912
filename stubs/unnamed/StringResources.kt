// Adapter: stringResource(id) and stringResource(id, args) as R8 left the calls,
// without the changed flags, under the member names the lowered code uses.
@file:JvmName("StringResources")
@file:JvmMultifileClass

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

fun stringResource(id: Int, composer: Composer): String = composeValue(composer) { stringResource(id) }

/** stringResource(id, formatArgs) */
fun formattedStringResource(id: Int, formatArgs: Array<Any>, composer: Composer): String =
    composeValue(composer) { stringResource(id, *formatArgs) }
