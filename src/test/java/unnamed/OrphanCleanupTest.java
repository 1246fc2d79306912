/*
 * Checks that FirewallTask(2, null, 3) deletes the stored filter of a package the device does not
 * have installed and keeps the filter with an empty package name. The check covers both the
 * database and FirewallRepository.settingsFlow. The repository is first brought to a known state,
 * and the app is signed so that the catalog can load. Both filters are then written straight into
 * the database and copied into the flow.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The orphan cleanup (FirewallTask variant 3) on the started app's database. */
@RunWith(RobolectricTestRunner.class)
public class OrphanCleanupTest {
    @Rule
    public final MainLooperDrain mainLooper = new MainLooperDrain();

    @Test
    public void filtersBeforeAppRulesSurviveWhileThoseOfAnUninstalledAppGo() throws InterruptedException {
        // setUp waits for the start-up work and for the policy to settle. Without that wait, the
        // migration that resets the rules could run after the filters below are written.
        TestRepository.setUp(Map.of(), Action.ASK);
        // The catalog loads only for a signed app, as an installed one is.
        Application app = RuntimeEnvironment.getApplication();
        SigningInfo signing = new SigningInfo();
        shadowOf(signing).setSignatures(new Signature[]{new Signature(new byte[]{1, 2, 3})});
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signingInfo = signing;
        // reloadCatalog is a suspend call, so Java runs it through runBlocking. That blocks the
        // test until the load has finished.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, completion) -> FirewallRepository.reloadCatalog(completion));
        FirewallDatabase store = FirewallRepository.getStore();
        FirewallDatabase.saveFilter(store.getWritableDatabase(), new FilterRule(0L, "", "ads.example", 0, 0, Protocol.ANY, false, false, 0));
        // Robolectric's package manager does not know "com.gone.app", so this filter belongs to an
        // uninstalled app.
        FirewallDatabase.saveFilter(store.getWritableDatabase(), new FilterRule(0L, "com.gone.app", "*", 0, 0, Protocol.ANY, true, true, 0));
        // The flow is seeded with both filters. If the task failed to publish its result, the last
        // assertion would see two owners.
        FirewallRepository.settingsFlow.setValue(store.getFilters());

        // Both invoke arguments are null. The assertions that follow assume the cleanup has
        // finished by the time invoke returns.
        new FirewallTask(2, null, 3).invoke(null, null);
        List<String> owners = store.getFilters().stream().map(f -> f.packageName).collect(Collectors.toList());
        assertEquals(List.of(""), owners);
        assertEquals(owners, FirewallRepository.settingsFlow.getValue().stream().map(f -> f.packageName).collect(Collectors.toList()));
    }
}
