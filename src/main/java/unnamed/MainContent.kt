package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder

/**
 * An activity's content: its screen ([BaseComposeActivity.onLaunchResult]) in the app's theme, covered
 * by the PIN screen while the app is locked, a PIN is set and the app lock is on.
 */
class MainContent(private val activity: BaseComposeActivity) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = compose(composer) {
        // Movable: AppTheme composes its content in another place with black backgrounds, and what the screen keeps moves with it
        val screen = remember {
            movableContentOf {
                val lock = FirewallRepository.settings.snapshot.value
                val under = rememberSaveableStateHolder() // what the screen under keeps, while the PIN screen covers it
                if (AppLock.locked.value && lock.pinSet && lock.appLockEnabled) SettingsPage.PinPage(remember { PinState(0, false) }, AppLock.locked)
                else under.SaveableStateProvider(0) { activity.onLaunchResult(0, currentComposer) }
            }
        }
        val content: @Composable () -> Unit = { screen() }
        val look = FirewallRepository.settings.appearance.value
        ThemeKt.AppTheme(look.mode, look.dynamicColors, look.black, content as Function2<Composer, Int, Unit>, currentComposer, 0)
    }
}
