package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Which catalog entries the tunnel leaves out on a network type: apps whose every connection the
 * policy would allow there (an app rule ALLOW, with no booster, no general filters and an empty
 * shield), so that only traffic that needs a verdict enters the engine.
 */
public final class RulePredicate implements Function1 {
    private final NetworkRules rules;
    private final NetworkType network;

    public RulePredicate(int variant, NetworkRules rules, NetworkType network) {
        this.rules = rules;
        this.network = network;
    }

    @Override
    public Object invoke(Object entry) {
        AppRule rule = (AppRule) rules.rulesByApp.get(((AppEntry) entry).packageName);
        ShieldConfig shield = rules.shield;
        return rule != null && rule.decisionFor(network) == Decision.ALLOW && rules.ownPackage == null
                && rules.generalFilters.isEmpty() && shield.blockedHosts.isEmpty() && shield.blockedPorts.isEmpty();
    }
}
