package unnamed

/** Completion handler of launchAndDismiss: once the sheet's hide coroutine ends, however it ends, calls [onDismiss]. */
class DismissHandler(private val onDismiss: () -> Unit) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = onDismiss()
}
