/*
 * Starts the firewall service through ContextCompat, which uses startForegroundService from
 * Android 8 on and startService before that.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import app.modern.firewall.engine.FirewallService;

/** Starts FirewallService as a foreground service. */
public final class ServiceLauncher {
    /**
     * The class has no instances; start is reached statically.
     */
    private ServiceLauncher() {
    }

    public static void start(Context context) {
        ContextCompat.startForegroundService(context, new Intent(context, FirewallService.class));
    }
}
