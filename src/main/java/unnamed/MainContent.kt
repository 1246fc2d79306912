package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** An activity's content: its screen ([BaseComposeActivity.onLaunchResult]) in the app's theme. */
class MainContent(private val activity: BaseComposeActivity) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = compose(composer) {
        val screen: @Composable () -> Unit = { activity.onLaunchResult(0, currentComposer) }
        val look = FirewallRepository.settings.appearance.value
        ThemeKt.AppTheme(look.mode, look.dynamicColors, look.black, screen as Function2<Composer, Int, Unit>, currentComposer, 0)
    }
}
