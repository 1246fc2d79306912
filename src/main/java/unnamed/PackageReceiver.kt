package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.launch

/** Reloads the catalog of installed apps when a package is added, removed or replaced. */
class PackageReceiver(variant: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        FirewallRepository.scope.launch { FirewallRepository.reloadCatalog() }
    }
}
