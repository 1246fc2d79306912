package unnamed

/**
 * The settings' update item tap (kind 16): downloads an update the check found, else checks for one
 * (ApkUpdater ignores a check while another check, a download or an install runs).
 */
class ClickHandlerAdapter(@JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        val state = ApkUpdater.state.value
        if (state is UpdateAvailableState) ApkUpdater.startDownload(FirewallRepository.appContext, state.info)
        else ApkUpdater.checkForUpdate(true)
    }
}
