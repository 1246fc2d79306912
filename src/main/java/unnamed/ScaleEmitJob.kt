/*
 * Snaps an animatable to a computed scale as a two-state suspend block, which invoke creates
 * afresh through create.
 */
package unnamed

/** Suspend block that moves the holder's animated value to the curve value of [arg0]'s level. */
@Suppress("ClassName", "unused")
class ScaleEmitJob(
  @JvmField val receiver: AnimatedScaleHolder,
  @JvmField val arg0: ScaleSource,
  completion: SuspendContinuation?,
  @JvmField val variant: Int,
) : SuspendLambdaBase(2, completion), ContentFunction {
  @JvmField var state = 0

  override fun create(value: Any?, completion: SuspendContinuation): SuspendContinuation =
    ScaleEmitJob(receiver, arg0, completion, if (variant == 0) 0 else 1)

  override fun invoke(p1: Any?, p2: Any?): Any? =
    (create(p1 as TaskScope, p2 as SuspendContinuation) as ScaleEmitJob).invokeSuspend(Unit)

  override fun invokeSuspend(result: Any?): Any? {
    when (state) {
      0 -> {
        ResultKit.throwIfFailure(result)
        val animatable = receiver.animatable
        val level = arg0.level
        val scale = ValueCurve.DEFAULT.transform(level)
        // state becomes 1 before snapTo. If snapTo suspends, the resumed call only rethrows a
        // failure and returns Unit, so the scale is not computed twice.
        state = 1
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        if (animatable.snapTo(this, scale) === suspended) return suspended
      }
      1 -> ResultKit.throwIfFailure(result)
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    return Unit
  }
}
