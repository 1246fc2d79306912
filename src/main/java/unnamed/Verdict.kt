package unnamed

/** The policy's answer for one connection, with the filter that gave it (0 for none). */
data class Verdict(@JvmField val action: Action, @JvmField val category: DecisionReason, @JvmField val ruleId: Long)
