package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.widget.Toast
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.modern.firewall.R
import app.modern.firewall.engine.FirewallService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The booster sheet's status card: whether the boost is on for the app, waits for the firewall
 * ([highlighted] but not [active]) or is off, and, until the device has been read, that it is checking.
 */
class BoosterStatusCard(
    private val active: Boolean, private val highlighted: Boolean, private val app: TargetApp, private val networkChecked: Boolean,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(column: ColumnScope, composer: Composer, changed: Int) = compose(composer) {
        val status = if (active) R.string.booster_status_on else if (highlighted) R.string.booster_status_pending else R.string.booster_status_off
        Text(stringResource(status), Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp), style = MaterialTheme.typography.titleMedium)
        Text(stringResource(R.string.booster_status_body, app.label), Modifier.padding(16.dp, 4.dp, 16.dp, 16.dp),
            style = MaterialTheme.typography.bodyMedium)
        if (!networkChecked) {
            Text(stringResource(R.string.booster_checking), Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * The Boost button: a running boost for the app ends as the notification's "boost off" ends it, and
 * a waiting one (the app already the target) by clearing the target; otherwise the app becomes the
 * booster target in the settings, which the policy follows. Then the sheet hides and [onBoosted] runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
class BoostAction(
    private val scope: CoroutineScope, private val boosting: MutableState<Boolean>, private val active: Boolean,
    private val controller: SheetState, private val app: TargetApp, private val context: Context, private val onBoosted: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        boosting.value = true
        scope.launch {
            try {
                if (active) {
                    context.startService(Intent(context, FirewallService::class.java).setAction("app.modern.firewall.action.BOOST_OFF"))
                } else {
                    FirewallRepository.settings.update { it.copy(boosterPackage = if (it.boosterPackage == app.packageName) null else app.packageName) }
                }
                controller.hide()
            } finally {
                boosting.value = false
            }
            onBoosted()
        }
    }
}

/** The Boost button's content (variant 0): a small progress circle while boosting, else its label. */
class BoostButtonContent(private val boosting: MutableState<Boolean>, private val variant: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(row: RowScope, composer: Composer, changed: Int) = compose(composer) {
        if (boosting.value) {
            CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
        } else {
            Text(stringResource(R.string.booster_boost))
        }
    }
}

/** Opens the system's battery saver settings (variant 0); where there are none, says so. */
class BatterySaverAction(private val context: Context, private val variant: Int) : () -> Unit {
    override fun invoke() {
        try {
            context.startActivity(Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, R.string.error_open_settings, Toast.LENGTH_SHORT).show()
        }
    }
}

/** Ping again (variant 4): a new count on [target] runs the booster's ping test afresh. */
class PingAgainAction(private val variant: Int, private val target: MutableIntState) : () -> Unit {
    override fun invoke() {
        target.intValue += 1
    }
}
