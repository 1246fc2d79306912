package unnamed

/** The port text of a filter, as exported and typed in: "*" or empty for any port, "443", or "1000-2000". */
object PortRange {
    /** The range as (from, to), (0, 0) for any port; null when the text is not a port or range in 1..65535. */
    @JvmStatic
    fun parse(text: String): Pair<Int, Int>? {
        val trimmed = text.trim()
        if (trimmed.isEmpty() || trimmed == "*") return Pair(0, 0)
        val parts = trimmed.split('-')
        if (parts.size > 2) return null
        val from = parts[0].trim().toIntOrNull() ?: return null
        val to = if (parts.size == 2) parts[1].trim().toIntOrNull() ?: return null else from
        return if (from in 1..to && to <= 65535) Pair(from, to) else null
    }
}
