package unnamed

import android.content.Context
import kotlinx.coroutines.flow.Flow

/** Home-screen widgets that follow the settings; the app declares none, so there is nothing to bind. */
object BoosterWidgets {
    @JvmStatic
    fun bindUpdates(updates: Flow<SettingsState>, context: Context) {}
}
