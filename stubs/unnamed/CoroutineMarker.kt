// Adapter: the coroutine intrinsics' COROUTINE_SUSPENDED marker under the holder name
// the lowered code reads it from.
package unnamed

object CoroutineMarker {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
