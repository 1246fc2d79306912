package unnamed

/**
 * One app of the catalog: the apps that share a uid are one entry, keyed by [packageName], the name
 * that rules use; [packages] lists all of them, that one first.
 */
data class AppEntry(
    @JvmField val packageName: String,
    @JvmField val uid: Int,
    @JvmField val label: String,
    @JvmField val packages: List<String>,
    @JvmField val isSystem: Boolean,
)
