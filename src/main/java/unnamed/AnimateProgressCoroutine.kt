/*
 * Runs one invocation of a suspend lambda with three arguments as a hand-built state machine. c()
 * makes a fresh instance that carries the captured owner, maxSpeed and animationSpec, stores the
 * three arguments and starts invokeSuspend. At label 0 it asks animatable for a target value from
 * config. A NaN target ends the call, while any other value is handed with a start value to h73.k.
 * Label 1 is the resumption after that call suspended.
 */
package unnamed

class AnimateProgressCoroutine(
    private val owner: tf2,
    private val maxSpeed: Float,
    private val animationSpec: qn0,
    completion: q40?
) : um2(4, completion), ot0 {
    var label: Int = 0
    var progress: w6? = null
    var animatable: be1? = null
    var config: uf2? = null

    /**
     * Each call gets its own instance, so label and the stored arguments never leak between
     * concurrent invocations.
     */
    override fun c(progress: Any?, animatable: Any?, config: Any?, completion: Any?): Any? {
        val animateProgress = AnimateProgressCoroutine(
            owner, maxSpeed, animationSpec, completion as q40
        )
        animateProgress.progress = progress as w6
        animateProgress.animatable = animatable as be1
        animateProgress.config = config as uf2
        return animateProgress.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ra0.D(result)
                val progressScope = progress
                val targetValue = animatable!!.d(config)
                // A NaN target skips the animation entirely and falls through to return Unit.
                if (!targetValue.isNaN()) {
                    val start = s22()
                    // start from 0 while the current end progress is NaN
                    start.a = if (owner.d.j.g().isNaN()) 0f else owner.d.j.g()
                    val block = m6(progressScope, start, 1)
                    // The fields are cleared and label set to 1 before the call, so a later resume
                    // enters branch 1 instead of restarting.
                    progress = null
                    animatable = null
                    label = 1
                    val outcome = h73.k(start.a, targetValue, maxSpeed, animationSpec, block, this)
                    // If h73.k finished without suspending, control falls through to return Unit
                    // directly.
                    if (outcome === d60.COROUTINE_SUSPENDED) {
                        return d60.COROUTINE_SUSPENDED
                    }
                }
            }

            // On resume the result is passed to ra0.D as at entry, and nothing more runs.
            1 -> ra0.D(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
