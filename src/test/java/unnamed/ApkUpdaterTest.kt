package unnamed

import app.modern.firewall.update.UpdateReceiver
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.security.MessageDigest

/** The self-update against the update server stand-in, as the settings' update item drives it. */
@RunWith(RobolectricTestRunner::class)
class ApkUpdaterTest {
    @get:Rule
    val mainLooper = MainLooperDrain()

    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var server: UpdateServer
    private val apk = "the new version's APK".toByteArray()

    @Before
    fun startServer() {
        server = UpdateServer(folder.root, 0)
        File(folder.root, "app.apk").writeBytes(apk)
        System.setProperty(ApkUpdater.UPDATE_URL_PROPERTY, server.url("update.json"))
    }

    @After
    fun stopServer() {
        System.clearProperty(ApkUpdater.UPDATE_URL_PROPERTY)
        server.stop()
    }

    private fun sha256(bytes: ByteArray) =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    /** Waits for the updater's thread (the main looper is not run meanwhile). */
    private fun <T> await(value: () -> T?): T {
        repeat(500) {
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** The state once the check or download is over. */
    private fun settled() = await { ApkUpdater.state.value.takeUnless { it is CheckingState || it is DownloadingState } }

    /** update.json names the APK and gives [sha256] as its checksum. */
    private fun publish(versionCode: Long, versionName: String, sha256: String) = File(folder.root, "update.json").writeText(
        JSONObject().put("versionCode", versionCode).put("versionName", versionName)
            .put("sha256", sha256).put("apk", server.url("app.apk")).toString()
    )

    /** A check, as the update item's tap starts it when no update is there yet. */
    private fun check(): UpdateState {
        ApkUpdater.checkForUpdate(true)
        return settled()
    }

    @Test
    fun checkFindsANewVersionWhoseDownloadReachesTheInstallerOnlyWhenItsChecksumMatches() {
        val context = RuntimeEnvironment.getApplication()
        val installer = context.packageManager.packageInstaller
        assertEquals(CheckFailedState, check()) // no update.json yet: the server answers 404
        val own = context.packageManager.getPackageInfo(context.packageName, 0)
        publish(own.longVersionCode, own.versionName!!, sha256(apk)) // the installed app's own version
        assertEquals(UpToDateState, check())

        publish(11, "5.1.0", sha256(byteArrayOf(1)))
        val mismatched = (check() as UpdateAvailableState).info
        assertEquals(UpdateInfo(11, "5.1.0", server.url("app.apk"), sha256(byteArrayOf(1)), ""), mismatched)
        ApkUpdater.startDownload(context, mismatched)
        assertEquals(FailedState("Checksum mismatch"), settled())
        assertEquals(0, installer.allSessions.size)

        publish(11, "5.1.0", sha256(apk))
        val info = (check() as UpdateAvailableState).info
        ApkUpdater.startDownload(context, info)
        assertEquals(InstallingState(info), settled())
        // The committed session stays, and the installer's status goes out to UpdateReceiver.
        await { shadowOf(context).broadcastIntents.find { it.component?.className == UpdateReceiver::class.java.name } }
        assertEquals(1, installer.allSessions.size)
    }
}
