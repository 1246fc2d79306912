package unnamed

import android.content.Context
import android.content.pm.PackageManager
import java.util.concurrent.ConcurrentHashMap

/** What the catalog of installed apps reads from the system, with the uid names it has looked up. */
class CatalogSettings(@JvmField val context: Context) {
    @JvmField
    val packageManager: PackageManager = context.packageManager

    @JvmField
    val cache = ConcurrentHashMap<Int, String>()

    /**
     * The name that rules use for a uid: its package, or its shared user id without the ":uid"
     * suffix, or `nonpkg.noname` for a uid that has no package (system processes).
     */
    fun getNameForUid(uid: Int): String =
        cache.getOrPut(uid) { packageManager.getNameForUid(uid)?.substringBefore(':') ?: "nonpkg.noname" }
}
