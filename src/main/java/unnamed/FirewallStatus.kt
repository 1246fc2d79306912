package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What FirewallService publishes for the screens: its state and last error, the network type, the
 * booster target, whether the VPN is always-on, when it started, the running game matches and their
 * ping.
 */
object FirewallStatus {
    @JvmField
    val state = MutableStateFlow(FirewallState.STOPPED)

    @JvmField
    val stateFlow = TrafficCategoryState(state)

    @JvmField
    val error = MutableStateFlow<String?>(null)

    @JvmField
    val errorFlow = TrafficCategoryState(error)

    @JvmField
    val transport = MutableStateFlow<NetworkType?>(null)

    @JvmField
    val selectedPackage = MutableStateFlow<String?>(null)

    /** A one-off message for the main screen. */
    @JvmField
    val notice = MutableStateFlow<String?>(null)

    @JvmField
    val alwaysOn = MutableStateFlow(false)

    @JvmField
    val startedAt = MutableStateFlow(0L)

    @JvmField
    val activeMatches = MutableStateFlow<Set<ActiveApp>>(emptySet())

    @JvmField
    val matchStalled = MutableStateFlow(false)

    /** The running match's last round trip in milliseconds (null: lost) and its ping summary so far. */
    @JvmField
    val lastPing = MutableStateFlow<Long?>(null)

    @JvmField
    val pingSummary = MutableStateFlow<PingStats?>(null)

    /** Apps that UDP was allowed for since the start. */
    @JvmField
    val udpAllowedApps = MutableStateFlow<Set<String>>(emptySet())

    /** The firewall is stopped, with [message] as the reason (null: stopped by request). */
    @JvmStatic
    fun reportError(message: String?) {
        error.value = message
        transport.value = null
        state.value = FirewallState.STOPPED
    }

    fun matchPaused(paused: Boolean) {
        matchStalled.value = paused
    }

    fun ping(rttMillis: Long?, summary: PingStats?) {
        lastPing.value = rttMillis
        pingSummary.value = summary
    }
}
