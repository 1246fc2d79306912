// Stand-in: the start-up hook of a third-party SDK that the code does not name.
// Nothing here needs setting up, so it does nothing.
package unnamed;

import android.content.Context;

public final class AppInitializer {
    private AppInitializer() {
    }

    public static void init(Context context) {
    }
}
