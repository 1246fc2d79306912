package unnamed

/**
 * What a screen does on its controls' actions, by number: 1 the card, 2 the allowed tile, 3 the
 * blocked tile, 8 the PIN item.
 */
fun interface ScreenActions {
    fun perform(action: Int)
}

/** A control's click: hands [action] to [actions]. */
class ActionCallback(private val actions: ScreenActions, private val action: Int) : () -> Unit {
    override fun invoke() = actions.perform(action)

    /** Hands [index] to [actions] ([FirewallAction] kind 0). */
    fun onAction(index: Int) = actions.perform(index)
}
