package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.modern.firewall.R

/**
 * The PIN screen's entry (kind 6): what a PIN typed at the current step of [pinState] does. Step 0
 * checks it against the kept PIN; right, it ends an unlock or goes on to step 1. Step 1 keeps it in
 * [newPin] and asks again; step 2 saves it when both match, else goes back to step 1. The end of the
 * flow sets [shown] false (for the lock screen, the lock itself). A wrong or mismatched PIN sets
 * [errorState] to its message and returns false.
 */
class SwitchLambda(
    private val pinState: PinState,
    errorState: State<Int?>,
    private val newPin: MutableState<String?>,
    private val shown: MutableState<Boolean>,
    @JvmField val kind: Int,
) : (String) -> Boolean {
    @Suppress("UNCHECKED_CAST")
    private val error = errorState as MutableState<Int?>

    override fun invoke(pin: String): Boolean {
        when (pinState.index()) {
            0 -> {
                if (!PinStore.matches(pin)) {
                    error.value = R.string.pin_wrong
                    return false
                }
                if (pinState.setting) pinState.moveTo(1) else shown.value = false
            }
            1 -> {
                newPin.value = pin
                pinState.moveTo(2)
            }
            else -> {
                if (pin != newPin.value) {
                    error.value = R.string.pin_mismatch
                    newPin.value = null
                    pinState.moveTo(1)
                    return false
                }
                PinStore.save(pin)
                shown.value = false
            }
        }
        error.value = null
        return true
    }
}
