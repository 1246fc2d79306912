// Copy of library internals (outside the build: in the pom's exclude list). R8 merged these two
// lambdas into NavigationAction.java (its kinds 1 and 2); nothing in the app reaches them, so they
// were moved here unchanged. They copy Firebase Sessions internals: the producers of its DataStore files.
package unnamed;

import android.content.Context;

import java.io.File;

public final class NavigationActionCopy {
    public final int index;
    public final Context context;

    public NavigationActionCopy(Context context, int index) {
        this.index = index;
        this.context = context;
    }

    public final Object invoke() {
        switch (index) {
            case 1:
                File sessionStore = ComposeStates.resolveFile(context, "firebaseSessions/sessionConfigsDataStore.data");
                Alignments.checkNotNull(sessionStore);
                return sessionStore;
            case 2:
                File dataStore = ComposeStates.resolveFile(context, "firebaseSessions/sessionDataStore.data");
                Alignments.checkNotNull(dataStore);
                return dataStore;
            default:
                throw new IllegalStateException();
        }
    }
}
