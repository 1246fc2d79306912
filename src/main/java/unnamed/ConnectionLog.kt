package unnamed

/** One row of the activity log: [count] connections alike, from [firstTime] to [time]. */
data class ConnectionLog(
    @JvmField val id: Long,
    @JvmField val time: Long,
    @JvmField val firstTime: Long,
    @JvmField val packageName: String,
    @JvmField val uid: Int,
    @JvmField val addr: String,
    @JvmField val host: String?,
    @JvmField val port: Int,
    @JvmField val proto: Int,
    @JvmField val allowed: Boolean,
    @JvmField val reason: DecisionReason,
    @JvmField val network: NetworkType,
    @JvmField val count: Int,
    @JvmField val ruleId: Long,
)
