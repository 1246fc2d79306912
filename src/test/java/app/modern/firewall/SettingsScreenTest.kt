/*
 * Drives the main activity's Compose settings page under Robolectric by finding semantics nodes by
 * their text and invoking their click actions. After each click it idles the main looper, so the
 * click's effects land before the next check. Most tests open the page from the launcher intent,
 * change an option, and check the result in the repository, in a freshly built SettingsStore or in
 * the rules table. The lock tests move the shadow clock past a minute between stop and start. The
 * import tests answer the file picker with a cache file and read the outcome from the latest
 * toast.
 */
package app.modern.firewall

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.TextLayoutResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import unnamed.Action
import unnamed.AppLock
import unnamed.AppRule
import unnamed.ColorRoles
import unnamed.Decision
import unnamed.DecisionReason
import unnamed.FirewallRepository
import unnamed.ComposeTree.all
import unnamed.ComposeTree.await
import unnamed.ComposeTree.labels as texts
import unnamed.ComposeTree.nodes
import unnamed.ComposeTree.root
import unnamed.MainLooperDrain
import unnamed.NetworkType
import unnamed.SettingsStore
import unnamed.TestRepository
import unnamed.ThemeKt
import java.io.File
import java.time.Duration

/** The main screen's settings page, PIN lock, import and export, opened as the launcher opens the app. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class SettingsScreenTest {
    @get:Rule
    val mainLooper = MainLooperDrain()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Builds MainActivity from the MAIN/LAUNCHER intent and takes it through setup to the resumed
     * state. It then idles the main looper, so work posted by the first composition has run before
     * any node is searched.
     */
    private fun launch(): ActivityController<MainActivity> {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        ShadowLooper.idleMainLooper()
        return controller
    }

    /** Clicks the innermost clickable node that shows [text] (dialogs are listed last). */
    private fun click(text: String) {
        // Requiring an OnClick action skips plain text nodes with the same label; if no clickable
        // node matches, last throws NoSuchElementException and the test fails at that click.
        nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Idling after the action lets the recomposition and any work posted by the click finish
        // before the caller looks at the screen again.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Unlike click, this compares against each node's own Text entries for an exact match and
     * needs no click action, so it checks only that a label is present or gone.
     */
    private fun shows(text: String) = nodes().any { text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /**
     * Each digit becomes a key press followed by the OK key, so "1234" is five clicks: 1, 2, 3, 4,
     * OK.
     */
    private fun typePin(pin: String) = (pin.map { it.toString() } + app.getString(R.string.pin_ok)).forEach { click(it) }

    /**
     * Reads the stored rule straight from app_rules as wifi/mobile text, with a null mobile column
     * shown as '-', for example DENY/ALLOW. A package with no row gives null.
     */
    private fun rule(pkg: String): String? = FirewallRepository.store.readableDatabase
        .rawQuery("SELECT wifi || '/' || IFNULL(mobile, '-') FROM app_rules WHERE pkg=?", arrayOf(pkg))
        .use { if (it.moveToFirst()) it.getString(0) else null }

    /** Picks [text] as the file the import picker returns, and waits for the import's toast. */
    private fun pickImport(activity: MainActivity, text: String): String {
        val file = File(app.cacheDir, "rules.json")
        file.writeText(text)
        // Clearing earlier toasts makes the wait below return this import's toast, not one left
        // over from a previous step.
        ShadowToast.reset()
        // The picker must already have been started for a result, by a settings click or by
        // launchImport, before this helper answers it with RESULT_OK and the file's Uri.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        return await { ShadowToast.getTextOfLatestToast() }
    }

    @Test
    fun aSwitchTurnedOffIsOffInTheStoreAfterANewRead() {
        launch()
        click(app.getString(R.string.settings_title))
        // The switch starts on, so the single click below turns notifyRequests off.
        assertTrue(FirewallRepository.settings.current().notifyRequests)
        click(app.getString(R.string.settings_notify_requests))
        // A new SettingsStore reads the persisted value, so this checks storage and not only the
        // repository's state in memory.
        assertFalse(SettingsStore(app, 29).current().notifyRequests)
    }

    @Test
    fun theDefaultActionChosenAsBlockDeniesAnAppWithNoRuleAndLastsOverANewLaunch() {
        launch()
        click(app.getString(R.string.settings_title))
        click(app.getString(R.string.settings_default_action))
        click(app.getString(R.string.rule_block))
        // The new default may reach the policy after the click returns, so the test waits until
        // decide answers DENY. It asks about a package with no rule on Wi-Fi, protocol 6 (TCP),
        // with ports 40000 and 443.
        val verdict = await {
            FirewallRepository.policy.source.value.decide("com.example.none", NetworkType.WIFI, 6, byteArrayOf(93, -72, -40, 34), null, 40000, 443)
                .takeIf { it.action == Action.DENY }
        }
        // NO_RULE as the reason shows the deny comes from the default action, not from an app
        // rule.
        assertEquals(DecisionReason.NO_RULE, verdict.category)
        // The choice is read back from a new SettingsStore, which is what lets it last over a new
        // launch.
        assertEquals(Action.DENY, SettingsStore(app, 29).current().defaultAction)
    }

    @Test
    fun theDarkThemeChosenDrawsTheMainScreenWithTheDarkScheme() {
        val activity = launch().get()
        click(app.getString(R.string.settings_title))
        click(app.getString(R.string.settings_theme))
        click(app.getString(R.string.theme_dark))
        // Black backgrounds switched on and off again leave the page open, its switch showing each state.
        for (black in listOf(true, false)) {
            click(app.getString(R.string.settings_black))
            assertEquals(black, FirewallRepository.settings.appearance.value.black)
            // The switch row is the last node that has the label and also carries a
            // ToggleableState, so the bare label text is not mistaken for the switch.
            val row = nodes().last { app.getString(R.string.settings_black) in texts(it) && it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            assertEquals(ToggleableState(black), row.config[SemanticsProperties.ToggleableState])
        }
        // Back closes the settings page inside the same activity; once the looper is idle, the
        // black switch's label must be gone.
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertFalse(shows(app.getString(R.string.settings_black)))
        // The top bar's title takes its colour from MaterialTheme's scheme (onSurface).
        val title = all(root(activity.window.decorView)!!).first { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf(app.getString(R.string.app_name)) }
        // GetTextLayoutResult fills the list with the title's measured layout. single asserts that
        // exactly one layout came back, and its style holds the colour that was drawn.
        val layout = mutableListOf<TextLayoutResult>().also { title.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }.single()
        // The drawn colour's packed value, converted to Long, must equal what ColorRoles.onSurface
        // gives for the dark scheme.
        assertEquals(ColorRoles.onSurface(ThemeKt.darkScheme), layout.layoutInput.style.color.value.toLong())
    }

    @Test
    fun withTheLockOnAndAPinSetAStartAfterAMinuteAwayAsksForThePin() {
        // Activities of earlier tests were never stopped; this one is the only one started.
        AppLock.startedCount = 0
        AppLock.firstStart = false
        val controller = launch()
        click(app.getString(R.string.settings_title))
        click(app.getString(R.string.settings_app_lock))
        click(app.getString(R.string.settings_pin_set))
        // The PIN is typed twice, to enter and to confirm; only after both do pinSet and
        // appLockEnabled read true.
        typePin("1234")
        typePin("1234")
        assertTrue(FirewallRepository.settings.current().pinSet)
        assertTrue(FirewallRepository.settings.current().appLockEnabled)

        // Stopping, moving the clock 61 seconds and starting again crosses the one-minute gap, so
        // resume brings up the PIN entry.
        controller.pause().stop()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61))
        controller.start().resume()
        assertTrue(shows(app.getString(R.string.pin_current)))
        // A wrong PIN shows the error and keeps locked true; only the right PIN clears it and
        // shows the settings page again.
        typePin("9999")
        assertTrue(shows(app.getString(R.string.pin_wrong)))
        assertTrue(AppLock.locked.value)
        typePin("1234")
        assertFalse(AppLock.locked.value)
        assertTrue(shows(app.getString(R.string.settings_app_lock)))
    }

    @Test
    fun withTheLockSwitchedOffAPinSetWhileStillLockedShowsNoPinScreen() {
        AppLock.startedCount = 0
        AppLock.firstStart = false
        val controller = launch()
        click(app.getString(R.string.settings_title))
        click(app.getString(R.string.settings_app_lock))
        // The lock switch is on here but no PIN is set yet, and the 61-second gap still makes
        // locked true.
        controller.pause().stop()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61))
        controller.start().resume()
        assertTrue(AppLock.locked.value)
        // The second click turns the lock switch off before a PIN is set while the app is still
        // locked.
        click(app.getString(R.string.settings_app_lock))
        click(app.getString(R.string.settings_pin_set))
        typePin("1234")
        typePin("1234")
        assertTrue(FirewallRepository.settings.current().pinSet)
        // Although a PIN now exists and the lock state was set, no PIN prompt appears and the
        // settings page stays in view.
        assertFalse(shows(app.getString(R.string.pin_current)))
        assertTrue(shows(app.getString(R.string.settings_app_lock)))
        AppLock.locked.value = false // the lock is kept for the process; later tests start unlocked
    }

    @Test
    fun aMergeImportAddsItsRulesAndKeepsTheOthers() {
        // Seeds one ALLOW rule with a null second decision and ASK as the default; the merge must
        // keep it.
        TestRepository.setUp(mapOf("com.example.kept" to AppRule("com.example.kept", Decision.ALLOW, null)), Action.ASK)
        val activity = launch().get()
        click(app.getString(R.string.settings_title))
        click(app.getString(R.string.settings_import))
        click(app.getString(R.string.import_merge))
        val toast = pickImport(activity, """{"format":"aegis-firewall","version":1,
            "rules":[{"pkg":"com.example.imported","wifi":"deny","mobile":"allow"}],"filters":[]}""")
        // The toast uses the import_done plural with a count of 1, matching the single rule in the
        // file.
        assertEquals(app.resources.getQuantityString(R.plurals.import_done, 1, 1), toast)
        assertEquals("DENY/ALLOW", rule("com.example.imported"))
        // The kept rule was seeded with a null mobile decision yet reads ALLOW/ALLOW, so its
        // stored row has a mobile value and not the '-' that a null column gives.
        assertEquals("ALLOW/ALLOW", rule("com.example.kept"))
        // The policy's rule map may update later than the table, so the test waits for both
        // packages in rulesByApp.
        await { FirewallRepository.policy.value.rulesByApp.keys.containsAll(setOf("com.example.kept", "com.example.imported")) }
    }

    @Test
    fun aBrokenFileToastsImportFailed() {
        val activity = launch().get()
        // launchImport opens the picker without going through the settings page; the JSON stops
        // inside the rules array, so the toast is import_failed.
        activity.launchImport(false)
        assertEquals(app.getString(R.string.import_failed), pickImport(activity, """{"format":"aegis-firewall","rules":[{"pkg":"""))
    }

    @Test
    fun theExportedJsonImportsBackToTheSameRules() {
        TestRepository.setUp(mapOf(
            "com.example.mail" to AppRule("com.example.mail", Decision.ALLOW, null),
            "com.example.game" to AppRule("com.example.game", Decision.CUSTOM, null),
        ), Action.ASK)
        val rules = FirewallRepository.policyFlow.value
        // Filter ids are zeroed on both sides, so only the filters' content is compared and not
        // their row ids.
        val filters = FirewallRepository.settingsFlow.value.map { it.copy(id = 0) }
        val activity = launch().get()
        click(app.getString(R.string.settings_title))
        click(app.getString(R.string.settings_export))
        // The export starts a chooser whose EXTRA_INTENT wraps the ACTION_SEND intent that carries
        // the JSON as EXTRA_TEXT.
        val shared = await { shadowOf(app).nextStartedActivity }.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        val json = shared.getStringExtra(Intent.EXTRA_TEXT)!!

        // A rule added after the export is not in the JSON, so importing with launchImport(true)
        // must drop it, as the final null check shows.
        FirewallRepository.applyRule("com.example.later", null, Decision.DENY)
        // Waiting until the row exists makes sure the later null comes from the import and not
        // from a write that had not landed yet.
        await { rule("com.example.later") }
        activity.launchImport(true)
        pickImport(activity, json)
        assertEquals(rules, FirewallRepository.policyFlow.value)
        assertEquals(filters, FirewallRepository.settingsFlow.value.map { it.copy(id = 0) })
        assertNull(rule("com.example.later"))
    }

    @Test
    fun aTrackedGamesRowOpensTheBoosterSheetForIt() {
        val signing = SigningInfo()
        shadowOf(signing).setSignatures(arrayOf(Signature(byteArrayOf(1, 2, 3))))
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo = signing
        // The game package is built with the INTERNET permission, a uid and a label, installed in
        // the shadow package manager and announced with PACKAGE_ADDED. The test waits until the
        // catalog lists it before launching.
        val game = PackageInfo()
        game.packageName = "com.pubg.imobile"
        game.requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        game.applicationInfo = ApplicationInfo()
        game.applicationInfo!!.packageName = game.packageName
        game.applicationInfo!!.uid = 10200
        game.applicationInfo!!.nonLocalizedLabel = "Game"
        shadowOf(app.packageManager).installPackage(game)
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.pubg.imobile")))
        await { FirewallRepository.catalogFlow.value?.any { it.packageName == "com.pubg.imobile" } }
        launch()
        // The sheet's frames go on while it is open, so the looper runs a bounded number of tasks.
        fun runTasks() = repeat(300) { shadowOf(Looper.getMainLooper()).runOneTask() }
        // The sheet is drawn in its own window, so its nodes are gathered from every root view
        // held in WindowManagerGlobal's private mViews field, not from the activity's tree.
        fun sheet() = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").mapNotNull { root(it) }.flatMap { all(it) }
        fun press(text: String) = sheet().last { it.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        press(app.getString(R.string.booster_title))
        runTasks()
        // Boost makes this app the booster target, and the sheet closes: the looper goes idle again.
        press(app.getString(R.string.booster_boost))
        runTasks()
        // The saved boosterPackage shows that the press reached the settings store.
        assertEquals("com.pubg.imobile", FirewallRepository.settings.current().boosterPackage)
        assertFalse(nodes().any { app.getString(R.string.booster_boost) in texts(it) })
    }
}
