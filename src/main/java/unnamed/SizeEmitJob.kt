/*
 * Runs one of three two-state suspend blocks for drag and offset nodes, chosen by variant. The
 * first constructor serves variants 0 and 1 with a DragNode, and the second fixes variant 2 and
 * puts the OffsetAnimation in arg1. invoke copies the job through create and runs it at state 0,
 * and state 1 only rethrows a failure after a suspension.
 */
package unnamed

/**
 * Suspend block picked by [variant]: 0 reports a drag start, 1 reports the drag stop speed along
 * the node's orientation, 2 animates [arg1] to the offset packed in [arg0].
 */
@Suppress("ClassName", "unused")
class SizeEmitJob : SuspendLambdaBase, ContentFunction {
  @JvmField var state = 0
  @JvmField val variant: Int
  @JvmField val receiver: ModifierNode
  @JvmField val arg0: Long
  /**
   * Holds the coroutine scope for variants 0 and 1, set by create, and the OffsetAnimation for
   * variant 2.
   */
  @JvmField var arg1: Any? = null

  constructor(
    receiver: DragNode,
    arg0: Long,
    completion: SuspendContinuation?,
    variant: Int,
  ) : super(2, completion) {
    this.variant = variant
    this.receiver = receiver
    this.arg0 = arg0
  }

  constructor(
    animation: OffsetAnimation,
    arg0: Long,
    receiver: AnimatedOffsetNode,
    completion: SuspendContinuation?,
  ) : super(2, completion) {
    variant = 2
    arg1 = animation
    this.arg0 = arg0
    this.receiver = receiver
  }

  /**
   * For variants 0 and 1, the value passed in, the scope, becomes arg1 of the copy. Variant 2
   * ignores it and carries over the animation.
   */
  override fun create(value: Any?, completion: SuspendContinuation): SuspendContinuation {
    when (variant) {
      0 -> {
        val job = SizeEmitJob(receiver as DragNode, arg0, completion, 0)
        job.arg1 = value
        return job
      }
      1 -> {
        val job = SizeEmitJob(receiver as DragNode, arg0, completion, 1)
        job.arg1 = value
        return job
      }
      else -> return SizeEmitJob(arg1 as OffsetAnimation, arg0, receiver as AnimatedOffsetNode, completion)
    }
  }

  override fun invoke(p1: Any?, p2: Any?): Any? =
    (create(p1 as TaskScope, p2 as SuspendContinuation) as SizeEmitJob).invokeSuspend(Unit)

  override fun invokeSuspend(result: Any?): Any? {
    val suspended = CoroutineMarker.COROUTINE_SUSPENDED
    when (variant) {
      0 -> {
        when (state) {
          0 -> {
            ResultKit.throwIfFailure(result)
            val scope = arg1 as TaskScope
            val flow = (receiver as DragNode).onDragStarted
            val value = PackedOffset(arg0)
            state = 1
            if (flow.call(scope, value, this) === suspended) return suspended
          }
          1 -> ResultKit.throwIfFailure(result)
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
      }
      1 -> {
        val node = receiver as DragNode
        when (state) {
          0 -> {
            ResultKit.throwIfFailure(result)
            val scope = arg1 as TaskScope
            val flow = node.onDragStopped
            // Splits the packed value into its two float halves and packs them again as a velocity.
            val x = Float.fromBits((arg0 shr 32).toInt()) * 1.0f
            val y = Float.fromBits((arg0 and 0xffffffffL).toInt()) * 1.0f
            // Multiplying by 1.0f keeps each float, so the result carries the same bits as arg0.
            // For example, 1.0f in the high half and 2.0f in the low half come out as the same
            // pair.
            val velocity = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
            val orientation = node.orientation
            // Reading the field makes sure the drag defaults holder is initialized.
            val dragDefaults = DragDefaults.DEFAULT
            // Vertical nodes report the y part of the velocity, and every other orientation
            // reports the x part.
            val speed = if (orientation == Axis.Vertical) VelocityMath.y(velocity) else VelocityMath.x(velocity)
            state = 1
            if (flow.call(scope, speed, this) === suspended) return suspended
          }
          1 -> ResultKit.throwIfFailure(result)
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
      }
      else -> {
        val node = receiver as AnimatedOffsetNode
        val animation = arg1 as OffsetAnimation
        var value = result
        when (state) {
          0 -> {
            ResultKit.throwIfFailure(result)
            val animatable = animation.animatable
            val target = IntOffsetBox(arg0)
            val spec = node.spec
            state = 1
            // animateToDefault runs the animation toward the IntOffset in arg0 using the node's
            // spec. Its return value, or the resumed result, is the outcome read below.
            value = AnimatedValue.animateToDefault(animatable, target, spec, null, this, 12)
            if (value === suspended) return suspended
          }
          1 -> ResultKit.throwIfFailure(result)
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The block returns Unit whichever endReason the animation ended with.
        val endReason = (value as AnimationOutcome).endReason
        return Unit
      }
    }
  }
}
