package unnamed

import android.content.Context

/** The app-lock PIN, kept in the settings' preferences; [SettingsState.pinSet] tells whether there is one. */
object PinStore {
    private const val KEY = "pin"

    fun matches(pin: String): Boolean = prefs().getString(KEY, null) == pin

    fun save(pin: String) {
        prefs().edit().putString(KEY, pin).apply()
        FirewallRepository.settings.update { it.copy(pinSet = true) }
    }

    private fun prefs() = FirewallRepository.appContext.getSharedPreferences("settings", Context.MODE_PRIVATE)
}
