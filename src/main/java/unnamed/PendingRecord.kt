package unnamed

/** An app that connected with no rule: its first and last try, their count and the last target. */
data class PendingRecord(
    @JvmField val packageName: String,
    @JvmField val uid: Int,
    @JvmField val firstSeen: Long,
    @JvmField val lastSeen: Long,
    @JvmField val attempts: Int,
    @JvmField val addr: String,
    @JvmField val host: String?,
    @JvmField val port: Int,
    @JvmField val proto: Int,
    @JvmField val network: NetworkType,
)
