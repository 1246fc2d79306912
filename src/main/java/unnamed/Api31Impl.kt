package unnamed

import android.content.pm.PackageInstaller
import android.os.Build
import androidx.annotation.RequiresApi

/** Install session options that need API 31. */
@RequiresApi(Build.VERSION_CODES.S)
object Api31Impl {
    /** The update installs without asking the user when the system allows it. */
    fun setSessionOptions(params: PackageInstaller.SessionParams) {
        params.setRequireUserAction(PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED)
    }
}
