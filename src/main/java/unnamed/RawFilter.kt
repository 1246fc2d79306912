package unnamed

/** One entry of the legacy import format, as read, before it becomes an app rule or a filter. */
class RawFilter(
    @JvmField val appName: String?,
    @JvmField val isCustom: Boolean,
    @JvmField val server: String,
    @JvmField val port: Int,
    @JvmField val protocol: String,
    @JvmField val wifi: String,
    @JvmField val mobile: String,
    @JvmField val priority: Int,
)
