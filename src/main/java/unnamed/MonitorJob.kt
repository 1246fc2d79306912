package unnamed

import app.modern.firewall.engine.FirewallService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

/**
 * FirewallService's watchers while it runs, on its main-thread scope: variant 0 re-evaluates the
 * tunnel when the policy or the app catalog changes, 1 refreshes the notification with today's totals.
 */
class MonitorJob(
    private val service: FirewallService,
    completion: Continuation<*>?,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (variant == 0) {
            combine(FirewallRepository.policy, FirewallRepository.catalogState) { _, _ -> }.collect { service.applyChanges() }
        } else {
            FirewallRepository.summaryState.collect { service.updateNotification() }
        }
    }
}
