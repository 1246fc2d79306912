package unnamed

import androidx.compose.runtime.MutableState

/** Dismisses the keep-on card (kind 15): its dismiss state is set. */
class KeepOnAction(private val dismissed: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        dismissed.value = true
    }
}
