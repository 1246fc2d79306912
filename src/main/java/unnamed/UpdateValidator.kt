package unnamed

import java.net.URI

/** The checks update.json's fields pass before the updater uses them. */
object UpdateValidator {
    /** A SHA-256 digest in hex. */
    val sha256Regex = Regex("[0-9a-fA-F]{64}")

    /** The APK address when it is an absolute https URL with a host, else null. */
    fun validateApkUrl(url: String): String? {
        val uri = runCatching { URI(url.trim()) }.getOrNull() ?: return null
        if (!"https".equals(uri.scheme, ignoreCase = true) || uri.host.isNullOrEmpty()) return null
        return uri.toString()
    }
}
