package unnamed

import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.modern.firewall.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The settings' data items that run on the repository's thread: export of the rules and removal of orphan rules. */
object DataActions {
    /** Hands the rules and filters, as [FirewallTask] variant 5 writes them, to the share sheet as JSON text. */
    @JvmStatic
    fun export(context: Context, scope: CoroutineScope) {
        scope.launch {
            val json = withContext(FirewallRepository.dispatcher) { FirewallTask(2, null, 5).invoke(this, null) as String }
            val send = Intent(Intent.ACTION_SEND).setType("application/json").putExtra(Intent.EXTRA_TEXT, json)
            context.startActivity(Intent.createChooser(send, context.getString(R.string.settings_export)))
        }
    }

    /** Removes the rules and filters of apps no longer installed ([FirewallTask] variant 3) and toasts how many apps had some. */
    @JvmStatic
    fun removeOrphans(context: Context, scope: CoroutineScope) {
        scope.launch {
            val removed = withContext(FirewallRepository.dispatcher) { FirewallTask(2, null, 3).invoke(this, null) as Int }
            Toast.makeText(context, context.resources.getQuantityString(R.plurals.orphans_removed, removed, removed), Toast.LENGTH_SHORT).show()
        }
    }
}
