/*
 * Runs one collector of a parallel combine. Each worker collects a single flow into the shared
 * channel under its own index and counts down the shared remaining counter when it ends. invoke
 * copies the worker through create and runs it from label 0, and label 1 is the resume after
 * collect suspended.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

/** Collects the flow at [index] into [channel]; the worker that finishes last closes the channel. */
class ParallelWorker(
  @JvmField val tasks: Array<out TaskFlow>,
  @JvmField val index: Int,
  @JvmField val remaining: AtomicInteger,
  @JvmField val channel: CombineChannel,
  completion: SuspendContinuation?,
) : SuspendLambdaBase(2, completion), ContentFunction {
  @JvmField var label = 0

  override fun create(value: Any?, completion: SuspendContinuation): SuspendContinuation =
    ParallelWorker(tasks, index, remaining, channel, completion)

  override fun invoke(p1: Any?, p2: Any?): Any? {
    return (create(p1 as TaskScope, p2 as SuspendContinuation) as ParallelWorker).invokeSuspend(Unit)
  }

  override fun invokeSuspend(`$result`: Any?): Any? {
    val remaining = this.remaining
    val channel = this.channel
    // Every exit decrements remaining once, whether it is a normal return or an exception in
    // either state. The channel is closed by whichever worker brings the counter to zero.
    when (label) {
      0 -> {
        ResultKit.throwIfFailure(`$result`)
        val outcome: Any?
        try {
          val task = tasks[index]
          val collector = IndexedCollector(channel, index)
          label = 1
          // label is set to 1 before collect, so a suspended collection resumes in the label 1
          // branch.
          outcome = task.collect(collector, this)
        } catch (e: Throwable) {
          if (remaining.decrementAndGet() == 0) ResultContract.closeChannel(channel)
          throw e
        }
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        if (outcome === suspended) return suspended
      }
      1 -> {
        try {
          ResultKit.throwIfFailure(`$result`)
        } catch (e: Throwable) {
          if (remaining.decrementAndGet() == 0) ResultContract.closeChannel(channel)
          throw e
        }
      }
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    if (remaining.decrementAndGet() == 0) ResultContract.closeChannel(channel)
    return Unit
  }
}
