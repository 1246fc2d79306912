package app.modern.firewall.engine;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

import app.modern.firewall.R;

import unnamed.FirewallRepository;
import unnamed.FirewallSettings;
import unnamed.KotlinRuntime;
import unnamed.NotificationBuilder;
import unnamed.NotificationHelperKt;
import unnamed.ServiceLauncher;

/**
 * Starts the firewall after boot or an app update when the settings allow it, and posts an update
 * notice after an app update.
 */
public final class BootReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        KotlinRuntime.checkNotNullParameter(context, "context");
        KotlinRuntime.checkNotNullParameter(intent, "intent");
        Context appContext = FirewallRepository.appContext;
        FirewallSettings settings = FirewallRepository.getSettings().current();
        String action = intent.getAction();
        boolean shouldStart = false;
        if (action != null) {
            int hashCode = action.hashCode();
            // A replaced package needs only autostartEnabled. Boot also needs startOnBoot and
            // bootAllowed. Any other action leaves shouldStart false.
            if (hashCode != 798292259) {
                if (hashCode == 1737074039 && action.equals("android.intent.action.MY_PACKAGE_REPLACED")) {
                    shouldStart = settings.autostartEnabled;
                }
            } else if (action.equals("android.intent.action.BOOT_COMPLETED") && settings.startOnBoot && settings.bootAllowed && settings.autostartEnabled) {
                shouldStart = true;
            }
        }
        // A non-null prepare result means VPN consent is missing. A receiver cannot show that
        // dialog, so the start is skipped silently.
        if (shouldStart && VpnService.prepare(context) == null) {
            int code = FirewallService.idleCode;
            ServiceLauncher.start(context);
        }
        // Runs whether or not the service was started above.
        if (KotlinRuntime.areEqual(intent.getAction(), "android.intent.action.MY_PACKAGE_REPLACED")) {
            NotificationBuilder builder = new NotificationBuilder(context, "status");
            builder.notification.icon = R.drawable.ic_stat_shield;
            builder.contentTitle = NotificationBuilder.limitText(context.getString(R.string.notif_updated_title, "5.0.6"));
            builder.contentText = NotificationBuilder.limitText(context.getString(R.string.notif_updated_text));
            builder.contentIntent = NotificationHelperKt.openAppIntent(context, null);
            builder.addFlag(16);
            Notification notification = builder.build();
            KotlinRuntime.checkNotNullExpressionValue(notification, "build(...)");
            // The notification is built either way but posted only when posting is allowed. Id 4
            // keeps it apart from the service notification with id 1.
            if (NotificationHelperKt.canPostNotifications(context)) {
                context.getSystemService(NotificationManager.class).notify(4, notification);
            }
        }
    }
}
