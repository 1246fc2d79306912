/*
 * Suspends callers on a cancellable waiter listed in waiters until they are resumed, as a
 * coroutine step function with labels 0 and 1. The frame keeps the holder of the waiter across the
 * suspension, so however acquire ends, that same waiter is removed from the list.
 */
package unnamed

import java.util.ArrayList

/**
 * [acquire] returns at once when [isLocked] is set; otherwise the caller is suspended and kept in
 * [waiters] until it is resumed.
 */
class SuspendMutex : Waitable {
    @JvmField
    var isLocked = false

    @JvmField
    val waiters = ArrayList<Any?>()

    fun acquire(continuation: ContinuationFrame): Any? {
        val frame: AcquireFrame
        // A label carrying the Int.MIN_VALUE bit marks a frame being resumed: the bit is cleared
        // and the frame reused. Otherwise a new AcquireFrame wraps the caller's continuation.
        if (continuation is AcquireFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = AcquireFrame(this, continuation)
        }
        val result = frame.result
        val waiters = this.waiters
        val holder: ObjectHolder
        when (frame.label) {
            0 -> {
                ResultKit.throwIfFailure(result)
                if (isLocked) return Unit
                holder = ObjectHolder()
                val outcome: Any?
                try {
                    // waiterRef and label 1 are saved before the waiter is created, so a resumed
                    // call at label 1 can find the waiter to remove.
                    frame.waiterRef = holder
                    frame.label = 1
                    val waiter = CancellableWaiter(1, ContinuationKit.intercepted(frame))
                    waiter.setupCancellation()
                    holder.element = waiter
                    waiters.add(waiter)
                    outcome = waiter.awaitResult()
                } catch (e: Throwable) {
                    waiters.remove(holder.element)
                    throw e
                }
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                if (outcome === suspended) return suspended
            }
            1 -> {
                holder = frame.waiterRef
                try {
                    ResultKit.throwIfFailure(result)
                } catch (e: Throwable) {
                    waiters.remove(holder.element)
                    throw e
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        waiters.remove(holder.element)
        return Unit
    }
}
