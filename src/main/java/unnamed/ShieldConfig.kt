package unnamed

/**
 * The shield's block list: hosts whose names end in a blocked suffix, unless they end in an allowed
 * one, and ports that are blocked at either end.
 */
class ShieldConfig(
    @JvmField val blockedHosts: Collection<String>,
    @JvmField val allowedHosts: Collection<String>,
    @JvmField val blockedPorts: Set<Int>,
) {
    companion object {
        @JvmField
        val DEFAULT = ShieldConfig(emptyList(), emptyList(), emptySet())
    }
}
