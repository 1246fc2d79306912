/*
 * Calls NetworkRules.decide directly with small rule sets, always on Wi-Fi to one fixed address.
 * It checks each Verdict's action, its reason and the deciding filter's id, which is 0 when no
 * filter decided. The tests fix which step wins. The booster and the shield win over the booster
 * target's app rule, and UDP is allowed ahead of a deny-all pre-filter. A custom app's own filters
 * are tried by priority. "@post" filters decide only when no app rule does. The default action,
 * ASK here, comes last.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class NetworkRulesTest {
    /**
     * Reused as the destination of every decision, so IP filters match or miss against it.
     */
    private static final byte[] ADDRESS = {93, (byte) 184, (byte) 216, 34};
    /**
     * The IP protocol number for TCP; tests pass 17 for UDP.
     */
    private static final int TCP = 6;

    /**
     * Port gives both ends of the range, so one port, or 0, which the deny-all filter in
     * udpIsAllowedBeforeFilters uses to match 443. Allow applies to both Wi-Fi and mobile.
     */
    private static FilterRule filter(long id, String owner, String address, int port, boolean allow, int priority) {
        return new FilterRule(id, owner, address, port, port, Protocol.ANY, allow, allow, priority);
    }

    /**
     * The default action is always ASK, so NO_RULE and CUSTOM_DEFAULT verdicts show as ASK.
     */
    private static NetworkRules rules(Map<String, AppRule> apps, List<FilterRule> filters, String booster, ShieldConfig shield) {
        return new NetworkRules(apps, filters, Action.ASK, booster, shield);
    }

    private static Verdict decide(NetworkRules rules, String pkg, int protocol, String host, int port) {
        return rules.decide(pkg, NetworkType.WIFI, protocol, ADDRESS, host, 40000, port);
    }

    @Test
    public void boosterAndShieldComeFirst() {
        // Blocked domains, an exception under them, and a blocked port.
        ShieldConfig shield = new ShieldConfig(Arrays.asList("ads.net"), Arrays.asList("ok.ads.net"), new LinkedHashSet<>(Arrays.asList(7000)));
        NetworkRules rules = rules(Map.of("game", new AppRule("game", Decision.ALLOW, Decision.ALLOW)), List.of(), "game", shield);
        assertEquals(new Verdict(Action.DENY, DecisionReason.BOOSTER, 0), decide(rules, "other", TCP, null, 443));
        // The booster target, the trusted packages and the system ("") stay exempt.
        assertEquals(DecisionReason.NO_RULE, decide(rules, "com.google.android.gms", TCP, null, 443).category);
        // The booster target itself still meets the shield: port 7000 is blocked.
        assertEquals(new Verdict(Action.DENY, DecisionReason.SHIELD_FILTER, 0), decide(rules, "game", TCP, null, 7000));
        // The host is matched ignoring case and a trailing dot, as a subdomain of ads.net.
        assertEquals(new Verdict(Action.DENY, DecisionReason.SHIELD_FILTER, 0), decide(rules, "game", TCP, "Tracker.ADS.net.", 443));
        // The exception passes the shield and falls through to the game's ALLOW rule.
        assertEquals(new Verdict(Action.ALLOW, DecisionReason.APP_RULE, 0), decide(rules, "game", TCP, "ok.ads.net", 443));
    }

    @Test
    public void udpIsAllowedBeforeFilters() {
        // A pre-filter (owner "") that denies every host on every port.
        NetworkRules rules = rules(Map.of(), List.of(filter(1, "", "*", 0, false, 0)), null, ShieldConfig.DEFAULT);
        // UDP (protocol 17) to port 53 is allowed as LEGACY_UDP despite the deny-all filter.
        assertEquals(new Verdict(Action.ALLOW, DecisionReason.LEGACY_UDP, 0), decide(rules, "app", 17, null, 53));
        assertEquals(new Verdict(Action.DENY, DecisionReason.PRE_FILTER, 1), decide(rules, "app", TCP, null, 443));
    }

    @Test
    public void appRulesAndTheirFilters() {
        // The first Decision applies on Wi-Fi and the second on mobile: "denied" is allowed on
        // MOBILE below.
        Map<String, AppRule> apps = Map.of(
                "allowed", new AppRule("allowed", Decision.ALLOW, Decision.DENY),
                "denied", new AppRule("denied", Decision.DENY, Decision.ALLOW),
                "custom", new AppRule("custom", Decision.CUSTOM, Decision.CUSTOM),
                "onlyAllows", new AppRule("onlyAllows", Decision.CUSTOM, Decision.CUSTOM));
        List<FilterRule> filters = List.of(
                // Filters are tried by priority: the lower number first.
                filter(3, "custom", "*.example.com", 0, false, 1),
                filter(2, "custom", "www.example.com", 443, true, 0),
                filter(4, "onlyAllows", "10.0.0.0/8", 0, true, 0),
                filter(5, "@post", "93.184.0.0/16", 8080, true, 0));
        NetworkRules rules = rules(apps, filters, null, ShieldConfig.DEFAULT);
        assertEquals(new Verdict(Action.ALLOW, DecisionReason.APP_RULE, 0), decide(rules, "allowed", TCP, null, 443));
        assertEquals(new Verdict(Action.DENY, DecisionReason.APP_RULE, 0), decide(rules, "denied", TCP, null, 443));
        assertEquals(Action.ALLOW, rules.decide("denied", NetworkType.MOBILE, TCP, ADDRESS, null, 40000, 443).action);
        // Filter 2 (priority 0, port 443) allows before filter 3 could deny.
        assertEquals(new Verdict(Action.ALLOW, DecisionReason.CUSTOM_FILTER, 2), decide(rules, "custom", TCP, "www.example.com", 443));
        // On port 80, filter 2 misses and the wildcard filter 3 denies.
        assertEquals(new Verdict(Action.DENY, DecisionReason.CUSTOM_FILTER, 3), decide(rules, "custom", TCP, "www.example.com", 80));
        assertEquals(new Verdict(Action.ALLOW, DecisionReason.POST_FILTER, 5), decide(rules, "custom", TCP, null, 8080));
        // With no filter matching: both kinds ask, only allowing filters deny the rest.
        assertEquals(new Verdict(Action.ASK, DecisionReason.CUSTOM_DEFAULT, 0), decide(rules, "custom", TCP, "other.org", 443));
        assertEquals(new Verdict(Action.DENY, DecisionReason.CUSTOM_DEFAULT, 0), decide(rules, "onlyAllows", TCP, null, 443));
    }

    @Test
    public void appsWithoutRuleMeetPostFiltersThenTheDefault() {
        NetworkRules rules = rules(Map.of(), List.of(filter(5, "@post", "93.184.0.0/16", 8080, false, 0)), null, ShieldConfig.DEFAULT);
        // An app without a rule still meets the post-filter on port 8080.
        assertEquals(new Verdict(Action.DENY, DecisionReason.POST_FILTER, 5), decide(rules, "new", TCP, null, 8080));
        // Any other port falls to the default ASK.
        assertEquals(new Verdict(Action.ASK, DecisionReason.NO_RULE, 0), decide(rules, "new", TCP, null, 443));
        assertEquals(Action.ASK, decide(NetworkRules.DEFAULT, "new", TCP, null, 443).action);
        // DEFAULT carries no post-filters.
        assertEquals(Collections.emptyList(), NetworkRules.DEFAULT.postFilters);
    }
}
