package unnamed

import android.content.Context
import android.content.pm.PackageManager

/** The app's own signing check: the certificates the installed package is signed with. */
object AppIntegrity {
    @JvmStatic
    fun signingCertificates(context: Context): List<ByteArray> {
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
        val signers = info.signingInfo?.apkContentsSigners ?: return emptyList()
        return signers.map { it.toByteArray() }
    }

    /** Throws when the package carries no signing certificate. */
    @JvmStatic
    fun verify(context: Context) {
        if (signingCertificates(context).isEmpty()) throw SecurityException("The app is not signed")
    }
}
