package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The app lock's state across the activities: [locked] while the PIN must be entered, the count of
 * started activities, whether the app has started before in this process, and when the last started
 * activity stopped (elapsed realtime).
 */
object AppLock {
    @JvmField
    val locked: MutableState<Boolean> = mutableStateOf(false)

    @JvmField
    var startedCount = 0

    @JvmField
    var firstStart = true

    @JvmField
    var lastStopAt = 0L
}
