/*
 * Builds every PendingIntent the firewall's notifications carry and the foreground notification
 * itself. Each PendingIntent's request code is derived from a hash of what sets it apart: the tab,
 * the package and choice, or the service action. Extras alone do not tell PendingIntents apart, so
 * with FLAG_UPDATE_CURRENT a shared code would let a later intent overwrite an earlier one's
 * extras. buildEnabledNotification puts the activity intent and the service actions together.
 */
package unnamed

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.modern.firewall.R
import app.modern.firewall.engine.ActionReceiver
import app.modern.firewall.engine.FirewallService

/** Whether the app may post notifications: the permission on Android 13 and later, and the user's switch. */
fun canPostNotifications(context: Context): Boolean =
    (Build.VERSION.SDK_INT < 33 ||
        context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) &&
        NotificationManagerCompat.from(context).areNotificationsEnabled()

/** Opens the advanced screen on a tab ("activity" or "requests"). */
fun openScreenIntent(context: Context, tab: String?): PendingIntent {
    // NEW_TASK is needed because the intent starts from a notification, outside any activity.
    // CLEAR_TOP closes the activities above an existing instance of the screen instead of stacking
    // another copy.
    val intent = Intent().setClassName(context, "app.modern.firewall.AdvancedActivity").putExtra("tab", tab)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    // Kotlin's hashCode of a null tab is 0, so the plain "open" intent uses request code 0, and
    // each named tab gets its own code.
    return PendingIntent.getActivity(context, tab.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
}

/** The Allow or Block button of a request notification: a broadcast to [ActionReceiver]. */
fun decisionIntent(context: Context, packageName: String, allowed: Boolean): PendingIntent {
    // The action tells ActionReceiver which choice was made, and the "pkg" extra tells it which
    // app the choice is for.
    val action = if (allowed) "app.modern.firewall.action.ALLOW" else "app.modern.firewall.action.BLOCK"
    val intent = Intent(context, ActionReceiver::class.java).setAction(action).putExtra("pkg", packageName)
    // The code keeps Allow and Block of one package apart, and one package apart from another. For
    // a package hash h, Allow uses 31h+1 and Block uses 31h, so neither button's pending intent
    // replaces the other.
    return PendingIntent.getBroadcast(
        context, 31 * packageName.hashCode() + if (allowed) 1 else 0, intent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
}

/**
 * The running firewall's foreground notification: the network, today's blocked connections, a Stop
 * action and, while the booster keeps [boosterLabel] online alone, a Boost off action.
 */
fun buildEnabledNotification(service: Service, transport: NetworkType?, count: Int, boosterLabel: String?): Notification {
    val blocked = service.getString(R.string.notif_running_text, count)
    // A null transport means no network is known, so the text shows only the blocked count.
    val text = when (transport) {
        null -> blocked
        NetworkType.MOBILE -> service.getString(R.string.network_mobile) + " · " + blocked
        NetworkType.WIFI -> service.getString(R.string.network_wifi) + " · " + blocked
    }
    val builder = NotificationCompat.Builder(service, "status")
        .setSmallIcon(R.drawable.ic_stat_shield)
        .setContentTitle(service.getString(R.string.notif_running_title))
        .setContentText(text)
        .setContentIntent(openScreenIntent(service, null))
        .setOngoing(true)
        .setOnlyAlertOnce(true)
        .addAction(0, service.getString(R.string.action_stop), serviceAction(service, "app.modern.firewall.action.STOP"))
    // The subtext and the Boost off action appear only while a booster label is given. Rebuilding
    // with null drops both.
    if (boosterLabel != null) {
        builder.setSubText(service.getString(R.string.notif_booster, boosterLabel))
            .addAction(0, service.getString(R.string.action_boost_off), serviceAction(service, "app.modern.firewall.action.BOOST_OFF"))
    }
    return builder.build()
}

/**
 * Hashing the action string gives STOP and BOOST_OFF separate request codes, so each button keeps
 * its own intent.
 */
private fun serviceAction(context: Context, action: String): PendingIntent =
    PendingIntent.getService(
        context, action.hashCode(), Intent(context, FirewallService::class.java).setAction(action),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
