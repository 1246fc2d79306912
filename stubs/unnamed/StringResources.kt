// Adapter (stubs/, kind a): stringResource(id) as R8 left the call, without the changed flags.
@file:JvmName("StringResources")
@file:JvmMultifileClass

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

fun stringResource(id: Int, composer: Composer): String = composeValue(composer) { stringResource(id) }
