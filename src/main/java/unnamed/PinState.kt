package unnamed

import androidx.compose.runtime.mutableIntStateOf

/**
 * The PIN screen's step ([index]): 0 asks for the current PIN, 1 for a new PIN, 2 for the new PIN
 * again. When [setting] is false the screen only unlocks the app and stays at step 0; setting or
 * changing the PIN starts at 0 when a PIN is set (the current one is asked first), else at 1.
 */
class PinState(step: Int, @JvmField val setting: Boolean) {
    private val step = mutableIntStateOf(step)

    fun index(): Int = step.intValue

    fun moveTo(next: Int) {
        step.intValue = next
    }
}
