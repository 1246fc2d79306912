/*
 * Builds a new object on each provide call from the Application in appHolder: kind 0 gives an
 * ApplicationService and every other kind an ApplicationClient.
 */
package unnamed;

import android.app.Application;

public final class ServiceFactory implements ServiceProvider {

    public final int kind;
    public final AppHolder appHolder;

    public ServiceFactory(AppHolder appHolder, int kind) {
        this.kind = kind;
        this.appHolder = appHolder;
    }

    @Override
    public final Object provide() {
        switch (kind) {
            case 0:
                {
                    // appHolder.value is read on every call, not at construction.
                    Application app = (Application) appHolder.value;
                    return new ApplicationService(app);
                }
            default:
                {
                    Application app = (Application) appHolder.value;
                    return new ApplicationClient(app);
                }
        }
    }
}
