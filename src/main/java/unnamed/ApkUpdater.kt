/*
 * Checks a JSON update description and, when it names a newer build, downloads and installs the
 * APK through a PackageInstaller session while publishing progress on state. checkForUpdate runs
 * fetchUpdateInfo on the IO scope and ends in UpToDateState, UpdateAvailableState or
 * CheckFailedState. startDownload runs downloadAndInstall, which streams the APK into a session,
 * hashes it with SHA-256 and commits it with a broadcast to UpdateReceiver. installFailed records
 * the installer's failure, and showUpdate cancels a running download. _state, downloadJob and
 * targetUpdateVersion are shared across these calls.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build
import android.os.SystemClock
import app.modern.firewall.update.UpdateReceiver
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.Locale
import kotlin.coroutines.coroutineContext

object ApkUpdater {
    private const val UPDATE_URL = "https://updates.example/aegis/update.json"
    // A system property of this name, when set, is the update address instead (e.g. the update
    // server stand-in on this machine).
    const val UPDATE_URL_PROPERTY = "app.modern.firewall.update_url"
    /**
     * Both timeouts are in milliseconds: 15 seconds to connect and 30 seconds between reads.
     */
    private const val CONNECT_TIMEOUT = 15000
    private const val READ_TIMEOUT = 30000
    /**
     * The limit is 209,715,200 bytes and is checked against the declared length and again against
     * the bytes actually read.
     */
    private const val MAX_APK_SIZE = 200L * 1024L * 1024L // apks above 200 MB? no thanks

    /**
     * SupervisorJob keeps one failed check or download from cancelling the scope for later
     * launches.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var downloadJob: Job? = null
    /**
     * Set when a check starts, whether or not it later succeeds.
     */
    var lastCheckElapsedTime: Long? = null
    private var targetUpdateVersion: Long? = null

    private val _state = MutableStateFlow<UpdateState>(IdleState)
    val state: StateFlow<UpdateState> = _state.asStateFlow()

    /**
     * Blocking network call, so it must run off the main thread. It returns null when the server's
     * versionCode is at most 10, for example 10 gives null and 11 continues. It throws IOException
     * on a non-200 reply, a malformed checksum or a rejected APK address, and org.json throws
     * JSONException on bad or missing fields.
     */
    fun fetchUpdateInfo(): UpdateInfo? {
        val c = openConnection(System.getProperty(UPDATE_URL_PROPERTY, UPDATE_URL))
        try {
            if (c.responseCode != HttpURLConnection.HTTP_OK)
                throw IOException("HTTP ${c.responseCode}")
            val json = c.inputStream.use { String(it.readBytes(), Charsets.UTF_8) }
            val root = JSONObject(json)
            val versionCode = root.getLong("versionCode")
            if (versionCode <= 10L) return null // no newer version
            val sha256 = root.getString("sha256")
            if (!UpdateValidator.sha256Regex.matches(sha256))
                throw IOException("Bad checksum in update.json")
            val apkUrl = UpdateValidator.validateApkUrl(root.getString("apk"))
                ?: throw IOException("Bad APK address in update.json")
            return UpdateInfo(
                versionCode = versionCode,
                versionName = root.getString("versionName"),
                apkUrl = apkUrl,
                checksum = sha256.lowercase(Locale.ROOT),
                changelog = root.optString("notes").trim()
            )
        } finally {
            // Runs on every exit, including the early null return.
            c.disconnect()
        }
    }

    suspend fun downloadAndInstall(context: Context, info: UpdateInfo) {
        // remove any stale sessions first
        val installer = context.packageManager.packageInstaller
        // Sessions left by earlier attempts of this app are abandoned, and any failure to abandon
        // one is ignored.
        installer.mySessions.forEach {
            runCatching { installer.abandonSession(it.sessionId) }
        }
        val c = openConnection(info.apkUrl)
        try {
            if (c.responseCode != HttpURLConnection.HTTP_OK)
                throw IOException("HTTP ${c.responseCode}")
            // contentLengthLong is -1 when the server sends no length; then no size is set and
            // progress stays null.
            val totalBytes = c.contentLengthLong
            if (totalBytes > MAX_APK_SIZE)
                throw IOException("APK too big")
            val sessionParams = PackageInstaller.SessionParams(
                PackageInstaller.SessionParams.MODE_FULL_INSTALL,
            ).apply {
                setAppPackageName(context.packageName)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    Api31Impl.setSessionOptions(this)
                if (totalBytes > 0)
                    setSize(totalBytes)
            }
            val sessionId = installer.createSession(sessionParams)
            val session = installer.openSession(sessionId)
            try {
                val digest = MessageDigest.getInstance("SHA-256")
                session.openWrite("base.apk", 0, totalBytes).use { out ->
                    var written = 0L
                    // Starts at 0 to match the DownloadingState(info, 0) set by startDownload, so
                    // the first publish only happens once the percentage moves; with unknown
                    // length the first chunk publishes null once.
                    var lastProgress: Int? = 0

                    c.inputStream.use { input ->
                        val buf = ByteArray(1 shl 16)
                        while (true) {
                            // Checked per 64 KiB chunk, so cancelling the job from showUpdate
                            // stops the copy with CancellationException, which the catch below
                            // turns into an abandoned session.
                            coroutineContext.ensureActive()
                            val n = input.read(buf).takeUnless { it < 0 } ?: break

                            written += n
                            // The running count still catches a server that sent no length or a
                            // too-small one.
                            if (written > MAX_APK_SIZE)
                                throw IOException("APK too big")
                            digest.update(buf, 0, n)
                            out.write(buf, 0, n)
                            val progress = if (totalBytes > 0)
                                (written * 100 / totalBytes).toInt().coerceIn(0, 100)
                            else null

                            if (progress != lastProgress) {
                                // Only replaces a DownloadingState, so a state that showUpdate
                                // already changed is not overwritten.
                                _state.update {
                                    if (it is DownloadingState) DownloadingState(it.info, progress)
                                    else it
                                }
                                lastProgress = progress
                            }
                        }
                    }
                    // Flushes the written bytes to storage before the stream closes and the
                    // session is committed.
                    session.fsync(out)
                }
                // checksum
                if (digest.digest().joinToString("") { "%02x".format(it) } != info.checksum)
                    throw IOException("Checksum mismatch")

                // A cancel that came after the last chunk still stops the install before the state
                // moves to installing.
                coroutineContext.ensureActive()
                _state.value = InstallingState(info)
                // hand the session to the installer; the result is delivered to UpdateReceiver
                val intentSender = PendingIntent.getBroadcast(
                    context,
                    0,
                    Intent(context, UpdateReceiver::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
                ).intentSender
                session.commit(intentSender)
            } catch (t: Throwable) {
                // Any failure, including cancellation and checksum mismatch, abandons the session
                // before rethrowing.
                runCatching { session.abandon() }
                throw t
            } finally {
                // Closes the local handle in both cases; after commit the installer keeps working
                // with the session.
                session.close()
            }
        } finally {
            c.disconnect()
        }
    }

    fun checkForUpdate(manual: Boolean) {
        val state = _state.value
        // prevent overlapping operations
        if (state is CheckingState || state is DownloadingState || state is InstallingState) return
        lastCheckElapsedTime = SystemClock.elapsedRealtime()
        _state.value = CheckingState
        scope.launch {
            try {
                val info = fetchUpdateInfo()
                if (info == null) _state.value = UpToDateState else markUpdateAvailable(info)
            } catch (e: Exception) {
                // JSONException is an Exception as well, so malformed data also ends here, and the
                // message is dropped.
                _state.value = CheckFailedState
            }
        }
    }

    fun startDownload(context: Context, info: UpdateInfo) {
        // The application context is captured so the long-running job does not hold an Activity.
        val appContext = context.applicationContext
        // Set before launching so the progress loop finds a DownloadingState to update.
        _state.value = DownloadingState(info, 0)
        downloadJob = scope.launch {
            try {
                downloadAndInstall(appContext, info)
            } catch (e: CancellationException) {
                throw e // put aside by showUpdate, which sets the state itself
            } catch (e: Exception) {
                // The message may be null, for example for some exceptions thrown without one.
                _state.value = FailedState(e.message)
            }
        }
    }

    fun markUpdateAvailable(info: UpdateInfo) {
        targetUpdateVersion = info.versionCode
        _state.value = UpdateAvailableState(info, false)
    }

    /** The installer reported that the update did not install (UpdateReceiver). */
    fun installFailed(message: String?) {
        _state.value = FailedState(message)
    }

    fun showUpdate(show: Boolean) {
        // Does nothing unless a download is in progress.
        val info = _state.value.let { it as? DownloadingState }?.info ?: return
        downloadJob?.cancel()
        if (!show) // remember the version that was put aside
            targetUpdateVersion = info.versionCode
        // The cancelled job rethrows its CancellationException instead of writing FailedState, so
        // this state stays.
        _state.value = UpdateAvailableState(
            info,
            show
        )
    }

    /**
     * No network traffic happens here; the connection is made when responseCode is first read.
     */
    private fun openConnection(url: String): HttpURLConnection =
        (URL(url).openConnection() as HttpURLConnection)
            .apply {
                connectTimeout = CONNECT_TIMEOUT
                readTimeout = READ_TIMEOUT
                useCaches = false
                setRequestProperty("User-Agent", "Aegis/5.0.6")
                setRequestProperty("Cache-Control", "no-cache")
            }
}
