/*
 * Animates value toward zero one frame at a time on the context's frame clock, scaled by any
 * duration scale in the context. Only one run may be active at once. The finally block resets
 * frame time, velocity and the running flag even when the run is cancelled.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class ZeroAnimator(we1: TimeMapping) {
    companion object {
        @JvmField
        val ZERO = FloatVector(0.0f)
    }

    @JvmField
    var isRunning = false

    @JvmField
    var value = 0.0f

    @JvmField
    val mutatorMutex: VectorizedSpec = we1.vectorize(CloseablesKt.floatConverter)

    @JvmField
    var lastFrameTime: Long = Long.MIN_VALUE

    @JvmField
    var velocity: FloatVector = ZERO

    suspend fun animateToZero(animation: FrameDeltaCallback, onFinished: FrameEndCallback) {
        // Overlapping runs are refused, since they would share value and velocity.
        if (isRunning) {
            Checks.failState("animateToZero called while previous animation is running")
        }
        val durationScale = coroutineContext[ContextKeys.durationScaleKey] as DurationScale?
        val scaleFactor = durationScale?.scaleFactor() ?: 1.0f
        isRunning = true
        try {
            // One frame per pass until the value is within 0.01 of zero;
            // a zero duration scale stops after the first frame.
            while (!(Math.abs(value) < 0.01f)) {
                CoroutineSupport.frameClock(coroutineContext).withFrame(AnimationFrameStep(this, scaleFactor, animation))
                onFinished.invoke()
                if (scaleFactor == 0.0f) {
                    break
                }
            }
            // A remainder inside the 0.01 band that is not exactly zero, such as 0.005, gets one
            // more frame from a different step.
            if (Math.abs(value) != 0.0f) {
                CoroutineSupport.frameClock(coroutineContext).withFrame(LambdaGroup(8, this, animation))
                onFinished.invoke()
            }
        } finally {
            // These reset to their starting values, so the next run begins with no previous frame
            // and zero velocity.
            lastFrameTime = Long.MIN_VALUE
            velocity = ZERO
            isRunning = false
        }
    }
}
