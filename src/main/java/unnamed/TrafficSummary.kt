package unnamed

/** Today's connection counts. */
data class TrafficSummary(@JvmField val allowed: Int, @JvmField val denied: Int)
