package unnamed

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import app.modern.firewall.engine.ActionReceiver

/** Whether the app may post notifications: the permission on Android 13 and later, and the user's switch. */
fun canPostNotifications(context: Context): Boolean =
    (Build.VERSION.SDK_INT < 33 ||
        context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) &&
        NotificationManagerCompat.from(context).areNotificationsEnabled()

/** Opens the advanced screen on a tab ("activity" or "requests"). */
fun openScreenIntent(context: Context, tab: String?): PendingIntent {
    val intent = Intent().setClassName(context, "app.modern.firewall.AdvancedActivity").putExtra("tab", tab)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    return PendingIntent.getActivity(context, tab.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
}

/** The Allow or Block button of a request notification: a broadcast to [ActionReceiver]. */
fun decisionIntent(context: Context, packageName: String, allowed: Boolean): PendingIntent {
    val action = if (allowed) "app.modern.firewall.action.ALLOW" else "app.modern.firewall.action.BLOCK"
    val intent = Intent(context, ActionReceiver::class.java).setAction(action).putExtra("pkg", packageName)
    return PendingIntent.getBroadcast(
        context, 31 * packageName.hashCode() + if (allowed) 1 else 0, intent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
}
