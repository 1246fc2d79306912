/*
 * Checks the predicate that LambdaHolder(8, rules, NetworkType.WIFI) returns for an AppEntry,
 * built from the app rules, the filters and a default action.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;
import org.junit.Test;

/** Which apps the tunnel leaves out (FirewallService.getDisallowedApps): those the policy would allow everything. */
public class TunnelBypassTest {
    /**
     * An empty ShieldConfig, so only app rules, filters and the default action decide each case.
     */
    private static final ShieldConfig NO_SHIELD = new ShieldConfig(List.of(), List.of(), java.util.Set.of());

    private static boolean bypassed(String pkg, Map<String, AppRule> apps, List<FilterRule> filters, Action defaultAction) {
        NetworkRules rules = new NetworkRules(apps, filters, defaultAction, null, NO_SHIELD);
        // invoke returns Object, so the result is cast to Boolean. Every entry has uid 10100 and
        // repeats the package name in its other fields.
        return (Boolean) new LambdaHolder(8, rules, NetworkType.WIFI).invoke(new AppEntry(pkg, 10100, pkg, List.of(pkg), false));
    }

    @Test
    public void onlyAppsAllowedWholeOnTheNetworkBypassTheTunnel() {
        Map<String, AppRule> apps = Map.of("a", new AppRule("a", Decision.ALLOW, Decision.DENY), "d", new AppRule("d", Decision.DENY, Decision.DENY));
        FilterRule blockPre = new FilterRule(1, "", "ads.net", 0, 0, Protocol.ANY, false, false, 0);
        FilterRule allowAll = new FilterRule(2, "", "*", 0, 0, Protocol.ANY, true, true, 0);
        FilterRule allowPost = new FilterRule(3, "@post", "cdn.net", 443, 443, Protocol.TCP, true, true, 0);
        // Traced: "a" is allowed on Wi-Fi, so it bypasses. Adding blockPre, a filter with an empty
        // package, turns the result to false.
        assertEquals(true, bypassed("a", apps, List.of(), Action.ASK));
        assertEquals(false, bypassed("a", apps, List.of(blockPre), Action.ASK));
        // "d" denies on Wi-Fi, yet the empty-package filter allowAll makes it bypass. With no
        // filters, a default of ALLOW does not override d's own DENY.
        assertEquals(true, bypassed("d", apps, List.of(allowAll), Action.ASK));
        assertEquals(false, bypassed("d", apps, List.of(), Action.ALLOW));
        // "new" has no app rule. With default ALLOW and the allowing "@post" filter it bypasses;
        // with default ASK it does not.
        assertEquals(true, bypassed("new", apps, List.of(allowPost), Action.ALLOW));
        assertEquals(false, bypassed("new", apps, List.of(), Action.ASK));
        // This case differs from the "new" case above only in the package name, and it is not
        // bypassed.
        assertEquals(false, bypassed("nonpkg.noname", apps, List.of(), Action.ALLOW));
    }
}
