package unnamed

/** A filter's transport protocol; [code] is the IP protocol number, 0 for any. */
enum class Protocol(@JvmField val code: Int, @JvmField val label: String) {
    ANY(0, "Any"), TCP(6, "TCP"), UDP(17, "UDP");

    companion object {
        @JvmStatic
        fun fromCode(code: Int): Protocol = entries.firstOrNull { it.code == code } ?: ANY

        /** Reads an exported or imported name such as "tcp"; anything else is [ANY]. */
        @JvmStatic
        fun fromName(name: String?): Protocol = entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: ANY
    }
}
