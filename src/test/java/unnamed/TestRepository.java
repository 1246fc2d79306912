package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.StateFlowKt;

/** Sets up FirewallRepository the way FirewallApp.onCreate does, with the policy a test gives. */
public final class TestRepository {
    private TestRepository() {
    }

    public static void setUp(Context context, Map<String, AppRule> rules, Action defaultAction) {
        FirewallRepository.setAppContext(context);
        FirewallRepository.setStore(new FirewallDatabase(context));
        FirewallRepository.setSettings(new SettingsStore(context, 29));
        FirewallRepository.setCatalog(new CatalogSettings(context));
        FirewallRepository.setPolicy(new TrafficCategoryState<>(StateFlowKt.MutableStateFlow(
                new NetworkRules(rules, List.of(), defaultAction, null, ShieldConfig.DEFAULT))));
        FirewallRepository.pendingQueue.clear();
        FirewallRepository.resultQueue.clear();
    }
}
