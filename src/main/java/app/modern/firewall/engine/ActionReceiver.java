/*
 * Handles notification actions for the one package named by the "pkg" extra. BLOCK stores the
 * package as not allowed and ALLOW stores it as allowed, both through
 * FirewallRepository.setPackageAllowed, and then the package's "request" notification is
 * cancelled. An intent with no extra, no action or any other action is ignored and leaves the
 * notification in place.
 */
package app.modern.firewall.engine;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.FirewallRepository;
import kotlin.jvm.internal.Intrinsics;

public final class ActionReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String stringExtra = intent.getStringExtra("pkg");
        if (stringExtra != null) {
            String action = intent.getAction();
            if (action != null) {
                // The hashCode switch only narrows the choice; equals still confirms the exact
                // action string, and a mismatch returns without touching the notification.
                switch (action.hashCode()) {
                    case 1203715073:
                        if (action.equals("app.modern.firewall.action.BLOCK")) {
                            Context appContext = FirewallRepository.appContext;
                            FirewallRepository.setPackageAllowed(stringExtra, false);
                            break;
                        } else {
                            return;
                        }
                    case 1202789053:
                        if (action.equals("app.modern.firewall.action.ALLOW")) {
                            Context appContext = FirewallRepository.appContext;
                            FirewallRepository.setPackageAllowed(stringExtra, true);
                            break;
                        } else {
                            return;
                        }
                    default:
                        return;
                }
                // The id is the package name's hashCode, so only a notification posted with the
                // same "request" tag and the same id is cancelled.
                context.getSystemService(NotificationManager.class).cancel("request", stringExtra.hashCode());
            }
        }
    }
}
