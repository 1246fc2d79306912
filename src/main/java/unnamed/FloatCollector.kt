/*
 * Runs one of two suspend actions, picked by the constructor. Mode 0 passes a float delta to an
 * offset action held in the owner's config and returns the float it gives back. Mode 1 settles a
 * swipe state toward the target chosen for the stored amount.
 */
package unnamed

class FloatCollector private constructor(
    private val mode: Int,
    private val target: Any,
    private val amount: Float
) {
    constructor(holder: FirewallTaskHolder) : this(0, holder, 0.0f)

    constructor(state: SwipeStateHolder, amount: Float) : this(1, state, amount)

    suspend fun invoke(argument: Any?): Any? {
        return when (mode) {
            0 -> {
                val delta = (argument as Number).toFloat()
                val holder = target as FirewallTaskHolder
                @Suppress("UNCHECKED_CAST")
                val action = holder.owner.config.values.get(ActionKeys.offsetAction) as (suspend (FloatBits) -> Any?)?
                    ?: throw ErrorFactory.illegalState("Required value was null.")
                holder.owner.config.require(PropertyKeys.axisRange)
                // First float in the upper 32 bits, second in the lower 32 bits.
                val packed = (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(delta).toLong() and 0xffffffffL)
                // The first float is 0.0f, whose raw bits are 0, so packed equals the delta's bits
                // alone: 1.0f packs to 0x3F800000. Only the lower half of the result, its second
                // float, is returned.
                val result = action(FloatBits(packed)) as FloatBits
                java.lang.Float.intBitsToFloat((result.bits and 0xffffffffL).toInt())
            }
            else -> {
                val state = (target as SwipeStateHolder).state
                val current = state.currentState.getValue()
                val next = state.targetFor(state.offset(), amount, current)
                // If acceptsTarget rejects the computed target, the state settles back to its
                // current value instead.
                val accepted = state.acceptsTarget.invoke(next) as Boolean
                if (accepted) {
                    state.moveTo(next, DragPriority.Default, SettleStep(state, amount, null))
                } else {
                    state.moveTo(current, DragPriority.Default, SettleStep(state, amount, null))
                }
                Unit
            }
        }
    }
}
