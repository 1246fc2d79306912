package unnamed

import java.net.URI

/** The checks update.json's fields pass before the updater uses them. */
object UpdateValidator {
    /** A SHA-256 digest in hex. */
    val sha256Regex = Regex("[0-9a-fA-F]{64}")

    /**
     * The APK address when it is an absolute https URL with a host, else null. Only while the
     * updater is pointed elsewhere ([ApkUpdater.UPDATE_URL_PROPERTY], the update server stand-in)
     * may it also be an http one on this machine's 127.0.0.1.
     */
    fun validateApkUrl(url: String): String? {
        val uri = runCatching { URI(url.trim()) }.getOrNull() ?: return null
        val local = System.getProperty(ApkUpdater.UPDATE_URL_PROPERTY) != null &&
            "http".equals(uri.scheme, ignoreCase = true) && uri.host == "127.0.0.1"
        if (!("https".equals(uri.scheme, ignoreCase = true) || local) || uri.host.isNullOrEmpty()) return null
        return uri.toString()
    }
}
