// Adapter: core-splashscreen's splash installer for an activity, which R8 left as its
// implementation classes (this one, kind 20, before API 31; Android12Splash from API 31). Both hand
// on to the library's public entry, SplashScreen.installSplashScreen, which picks the same
// implementation by API level.
package unnamed;

import android.app.Activity;

import androidx.core.splashscreen.SplashScreen;

public class FirewallHost {
    private final Activity activity;

    public FirewallHost(int kind, Activity activity) {
        this.activity = activity;
    }

    public final void install() {
        SplashScreen.Companion.installSplashScreen(activity);
    }
}
