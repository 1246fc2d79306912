/*
 * Starts the firewall service after boot or after this app is updated, when the settings allow it
 * and VPN consent has already been given. After an update it also posts a notification that opens
 * the app, whether or not the service was started.
 */
package app.modern.firewall.engine;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

import androidx.core.app.NotificationCompat;

import app.modern.firewall.R;

import kotlin.jvm.internal.Intrinsics;

import unnamed.FirewallRepository;
import unnamed.SettingsState;
import unnamed.NotificationHelperKt;
import unnamed.ServiceLauncher;

public final class BootReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        Context appContext = FirewallRepository.appContext;
        SettingsState settings = FirewallRepository.getSettings().current();
        String action = intent.getAction();
        boolean shouldStart = false;
        if (action != null) {
            int hashCode = action.hashCode();
            // Boot needs startOnBoot, bootAllowed and autostartEnabled all true, while a package
            // replacement needs only autostartEnabled. Any other action leaves shouldStart false.
            if (hashCode != 798292259) {
                if (hashCode == 1737074039 && action.equals("android.intent.action.MY_PACKAGE_REPLACED")) {
                    shouldStart = settings.autostartEnabled;
                }
            } else if (action.equals("android.intent.action.BOOT_COMPLETED") && settings.startOnBoot && settings.bootAllowed && settings.autostartEnabled) {
                shouldStart = true;
            }
        }
        // VpnService.prepare returns null only when consent was already granted; otherwise the
        // start is skipped rather than prompting the user.
        if (shouldStart && VpnService.prepare(context) == null) {
            int code = FirewallService.idleCode;
            ServiceLauncher.start(context);
        }
        // This is checked separately from shouldStart, so the update notice still appears when
        // autostart is off or consent is missing.
        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.MY_PACKAGE_REPLACED")) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "status");
            builder.setSmallIcon(R.drawable.ic_stat_shield);
            builder.setContentTitle(context.getString(R.string.notif_updated_title, "5.0.6"));
            builder.setContentText(context.getString(R.string.notif_updated_text));
            builder.setContentIntent(NotificationHelperKt.openScreenIntent(context, null));
            builder.setAutoCancel(true);
            Notification notification = builder.build();
            Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
            // The notification is posted under id 4 only when posting is permitted; otherwise the
            // built notification is dropped.
            if (NotificationHelperKt.canPostNotifications(context)) {
                context.getSystemService(NotificationManager.class).notify(4, notification);
            }
        }
    }
}
