package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.coroutines.flow.Flow

/** Home-screen widgets that follow the settings; the app declares none, so there is nothing to bind. */
object BoosterWidgets {
    @JvmStatic
    fun bindUpdates(updates: Flow<SettingsState>, context: Context) {}

    private val customIcon by lazy { PlaceholderIcon.build("Rounded.Tune") }

    /** The icon of a custom rule (the app's own filters decide). */
    @JvmStatic
    fun customIcon(): ImageVector = customIcon

    /** The matches screen. Its list of game matches is a later issue's; for now it is an empty column. */
    @JvmStatic
    @Composable
    fun MatchesContent(onClose: () -> Unit) {
        Column(Modifier.fillMaxSize()) {}
    }
}
