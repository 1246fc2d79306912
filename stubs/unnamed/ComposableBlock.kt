// Adapter: the runtime's composable lambda instance (ComposableLambdaImpl, made by
// composableLambdaInstance(key, tracked, block)) as R8 left the constructor call, block before
// tracked; typed as the composable content the host view takes.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

fun ComposableBlock(key: Int, block: Any, tracked: Boolean): @Composable () -> Unit = slot(composableLambdaInstance(key, tracked, block))!!
