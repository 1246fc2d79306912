package unnamed

/**
 * A host, port and protocol filter. [packageName] is the owning app, `""` for the filters checked
 * before app rules and `"@post"` for those checked after them. Ports 0 (or 0 to 65535) mean any port.
 */
data class FilterRule(
    @JvmField val id: Long = 0,
    @JvmField val packageName: String,
    @JvmField val address: String,
    @JvmField val portFrom: Int,
    @JvmField val portTo: Int,
    @JvmField val proto: Protocol,
    @JvmField val wifiAllowed: Boolean,
    @JvmField val mobileAllowed: Boolean,
    @JvmField val priority: Int,
) {
    /** The parsed address; null when the text cannot be read, and then the filter matches nothing. */
    @JvmField
    val matcher: Lazy<HostValidators?> = lazy { HostPatternParser.parse(address) }

    /** The port range as exported: "*", "443" or "1000-2000". */
    val ports: String
        get() = if (anyPort()) "*" else if (portFrom == portTo) "$portFrom" else "$portFrom-$portTo"

    fun anyPort(): Boolean = portFrom <= 0 && (portTo <= 0 || portTo >= 65535)

    fun allows(net: NetworkType): Boolean = if (net == NetworkType.MOBILE) mobileAllowed else wifiAllowed
}
