package unnamed

/** A parsed filter address: tells whether a connection's address or host name matches it. */
interface HostValidators {
    fun matches(address: ByteArray?, host: String?): Boolean
}

/** Matches every connection. */
object WildcardHost : HostValidators {
    override fun matches(address: ByteArray?, host: String?): Boolean = true
}

/** Matches addresses of the same family whose first [prefixLength] bits equal those of [address]. */
class IpHostPattern(val prefixLength: Int, val address: ByteArray) : HostValidators {
    override fun matches(address: ByteArray?, host: String?): Boolean {
        if (address == null || address.size != this.address.size) return false
        for (bit in 0 until prefixLength) {
            val mask = 0x80 ushr (bit % 8)
            if ((address[bit / 8].toInt() and mask) != (this.address[bit / 8].toInt() and mask)) return false
        }
        return true
    }
}

/** Matches the host name [domain], and with [wildcard] also every name below it. */
data class DomainPattern(val domain: String, val wildcard: Boolean) : HostValidators {
    override fun matches(address: ByteArray?, host: String?): Boolean {
        val name = host?.lowercase()?.trimEnd('.') ?: return false
        return name == domain || (wildcard && name.endsWith(".$domain"))
    }
}
