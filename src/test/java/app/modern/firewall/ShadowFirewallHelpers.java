package app.modern.firewall;

import android.content.Context;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import unnamed.FirewallHelpers;

/**
 * Tests begin behind the protected filter asset: this shadow answers the asset loader with filter
 * JSON that the test sets, so that the rest of the app's start runs for real.
 */
@Implements(FirewallHelpers.class)
public class ShadowFirewallHelpers {
    public static String filters = "{\"domains\":{\"blocked\":[\"ads.example\"],\"allowed\":[\"ok.ads.example\"]},"
            + "\"ports\":{\"modes\":{\"v1\":{\"blocked\":[7000,7000,7001]}}}}";

    @Implementation
    public static String loadEncryptedAsset(Context context, String name) {
        return filters;
    }
}
