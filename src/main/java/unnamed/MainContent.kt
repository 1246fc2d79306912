package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** An activity's content: its screen ([BaseComposeActivity.onLaunchResult]) in the app's theme. */
class MainContent(private val activity: BaseComposeActivity) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = compose(composer) {
        val screen: @Composable () -> Unit = { activity.onLaunchResult(0, currentComposer) }
        ThemeKt.AppTheme(ThemeMode.SYSTEM, false, false, screen as Function2<Composer, Int, Unit>, currentComposer, 0)
    }
}
