package unnamed

/**
 * A ping summary: the average round trip and its jitter in milliseconds (null when no probe was
 * answered, the jitter also with a single answer) and how many probes went unanswered.
 */
data class PingStats(
    @JvmField val average: Int?,
    @JvmField val jitter: Int?,
    @JvmField val lost: Int,
) {
    companion object {
        /** The summary of round trips in probe order, null for a lost probe; jitter is the mean change between answers. */
        @JvmStatic
        fun of(samples: List<Long?>): PingStats {
            val answered = samples.filterNotNull()
            val average = if (answered.isEmpty()) null else Math.round(answered.average()).toInt()
            val jitter = if (answered.size < 2) null
            else Math.round(answered.zipWithNext { a, b -> Math.abs(b - a) }.average()).toInt()
            return PingStats(average, jitter, samples.size - answered.size)
        }
    }
}
