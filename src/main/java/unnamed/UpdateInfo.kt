package unnamed

/** One release as update.json describes it; [checksum] is the APK's SHA-256 in lower-case hex. */
data class UpdateInfo(
    val versionCode: Long,
    val versionName: String,
    val apkUrl: String,
    val checksum: String,
    val changelog: String,
)
