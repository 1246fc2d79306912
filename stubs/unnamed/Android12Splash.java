// Adapter: core-splashscreen's API 31 splash installer, which R8 left as its
// implementation class; see FirewallHost.
package unnamed;

import android.app.Activity;

public final class Android12Splash extends FirewallHost {
    public Android12Splash(Activity activity) {
        super(31, activity);
    }
}
