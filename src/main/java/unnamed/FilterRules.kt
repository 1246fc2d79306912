package unnamed

/** A set of app rules and filters, as imported, exported or shipped as defaults. */
data class FilterRules(@JvmField val version: Int, @JvmField val appRules: List<AppRule>, @JvmField val filters: List<FilterRule>)
