/*
 * Builds the main-thread dispatcher once, during class initialization, and stores it in
 * mainDispatcher. It takes the first factory from a fixed one-element candidate list and stops
 * with an explanatory IllegalStateException if there is none. It then wraps the process's main
 * Looper through yv0.a into an xv0. Any exception thrown here fails class initialization, so later
 * reads of mainDispatcher never see a half-built value.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
    public static final xv0 mainDispatcher;

    static {
        // static read so ln2 is initialized first
        int ignored = ln2.a;
        Object factory = null;
        String property = null;
        try {
            // A SecurityException while reading the property is swallowed and property stays null.
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException e) {
            // property not readable; fall through with null
        }
        if (property != null) {
            Boolean.parseBoolean(property);
        }
        Iterator services;
        try {
            // The candidates come from a fixed array holding one u9 rather than a ServiceLoader
            // lookup. A failure while building it is rethrown as ServiceConfigurationError.
            services = Arrays.asList(new u9[]{new u9()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        fy sequence = new fy(2, services);
        Iterator candidates = wb2.j0(new u30(sequence)).iterator();
        // With several candidates the first one is kept as factory and the rest are only checked
        // for null.
        if (candidates.hasNext()) {
            factory = candidates.next();
            if (candidates.hasNext()) {
                ((u9) factory).getClass();
                do {
                    ((u9) candidates.next()).getClass();
                } while (candidates.hasNext());
            }
        }
        if ((u9) factory == null) {
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        // A null main looper is turned into an IllegalStateException, so mainDispatcher is
        // assigned only with a real looper.
        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper == null) {
            throw new IllegalStateException("The main looper is not available");
        }
        mainDispatcher = new xv0(yv0.a(mainLooper));
    }
}
