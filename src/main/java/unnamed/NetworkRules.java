/*
 * Decides whether an app's connection may proceed, returning a Verdict of action, reason and
 * matching rule id. The constructor sorts the filter rules, groups them by package name, and picks
 * out the general group and the "@post" group. decide then applies a fixed order: exempt packages,
 * shield ports and hosts, UDP pass-through, general filters, then the app's rule, which may
 * consult the package's own filters, the post filters or the default action. Every field is set
 * once in the constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NetworkRules {
    public static final Set TRUSTED_PACKAGES;
    public static final NetworkRules DEFAULT;
    public final LinkedHashMap filtersByPackage;
    /**
     * When non-null, decide denies every package outside this set with reason BOOSTER; it is null
     * when no own package was given, which turns that check off.
     */
    public final LinkedHashSet exemptPackages;
    public final Map rulesByApp;
    public final List generalFilters;
    public final List postFilters;
    public final Action defaultAction;
    public final String ownPackage;
    public final ShieldConfig shield;

    public NetworkRules(Map rules, List filters, Action unknown, String ownPackage, ShieldConfig shield) {
        Intrinsics.checkNotNullParameter(rules, "rules");
        Intrinsics.checkNotNullParameter(filters, "filters");
        Intrinsics.checkNotNullParameter(unknown, "unknown");
        Intrinsics.checkNotNullParameter(shield, "shield");
        this.rulesByApp = rules;
        this.defaultAction = unknown;
        this.ownPackage = ownPackage;
        this.shield = shield;
        // Holds the own package, a second fixed entry and TRUSTED_PACKAGES; SetsKt.plus yields a
        // LinkedHashSet, which the cast relies on.
        this.exemptPackages = ownPackage != null ? (LinkedHashSet) SetsKt.plus(SetsKt.setOf(new String[]{ownPackage, ""}), (Iterable) TRUSTED_PACKAGES) : null;
        KeySelector keySelector = new KeySelector(11);
        // Stable sort by the KeySelector key; the grouping loop keeps this order inside each
        // package list, so it decides which rule findMatchingFilter returns first.
        Iterable sortedFilters = CollectionsKt.sortedWith(filters, new SelectorComparator(keySelector, 0));
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it = sortedFilters.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            String packageName = ((FilterRule) next).packageName;
            Object group = linkedHashMap.get(packageName);
            if (group == null) {
                group = new ArrayList();
                linkedHashMap.put(packageName, group);
            }
            ((List) group).add(next);
        }
        this.filtersByPackage = linkedHashMap;
        // Rules with an empty package name form the general list checked before app rules, and
        // rules under "@post" the list checked after them; both fall back to an empty list, so
        // neither field is ever null.
        List general = (List) linkedHashMap.get("");
        List emptyList = EmptyList.INSTANCE;
        this.generalFilters = general == null ? emptyList : general;
        List post = (List) this.filtersByPackage.get("@post");
        this.postFilters = post == null ? emptyList : post;
    }

    /**
     * Returns the first rule, in list order, whose protocol is ANY or equals the given code, whose
     * port range holds the destination port inclusively (or that allows any port), and whose host
     * validators match the raw address or hostname; a null validator skips the rule, and an empty
     * list or no match gives null. Example: a rule for ports 80 to 443 matches 443 but not 8080.
     */
    public static final FilterRule findMatchingFilter(List list, int i, byte[] bArr, String str, int i2) {
        for (Object next : list) {
            FilterRule filterRule = (FilterRule) next;
            Protocol ruleProtocol = filterRule.proto;
            if ((ruleProtocol == Protocol.ANY || ruleProtocol.code == i) && (filterRule.anyPort() || (filterRule.portFrom <= i2 && i2 <= filterRule.portTo))) {
                HostValidators hostValidators = (HostValidators) filterRule.matcher.getValue();
                if (hostValidators != null ? hostValidators.matches(bArr, str) : false) {
                    return (FilterRule) next;
                }
            }
        }
        return null;
    }

    /**
     * Turns a matched rule into ALLOW or DENY according to whether it permits the given network
     * type, tagged with the reason and the rule's id.
     */
    public static final Verdict buildResult(FilterRule filterRule, NetworkType net, DecisionReason reason) {
        return new Verdict(filterRule.allows(net) ? Action.ALLOW : Action.DENY, reason, filterRule.id);
    }

    public final Verdict decide(String packageName, NetworkType net, int protocol, byte[] rawAddr, String hostname, int srcPort, int dstPort) {
        Verdict verdict;
        Verdict customVerdict;
        Verdict fallbackVerdict;
        Intrinsics.checkNotNullParameter(net, "net");
        Action action2 = Action.DENY;
        Set set = this.exemptPackages;
        if (set != null && !set.contains(packageName)) {
            return new Verdict(action2, DecisionReason.BOOSTER, 0L);
        }
        ShieldConfig shieldConfig = this.shield;
        Set blockedPorts = shieldConfig.blockedPorts;
        // Shield ports are checked on both ends, so a blocked port denies the flow whether it is
        // the source or the destination, ahead of every filter or app rule.
        if (blockedPorts.contains(dstPort) || blockedPorts.contains(srcPort)) {
            return new Verdict(action2, DecisionReason.SHIELD_FILTER, 0L);
        }
        if (hostname != null) {
            // The host is lowercased with the root locale and has its trailing dots trimmed, so
            // "Foo.Bar." becomes "foo.bar"; list entries match as plain suffixes, so "bar" matches
            // both "foo.bar" and "foobar".
            String lowerHost = hostname.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerHost, "toLowerCase(...)");
            String host = StringsKt.trimEnd(lowerHost, '.');
            if (host != null) {
                // Hosts on the shield's allow list skip its block list.
                boolean allowed = false;
                Iterable allowedHosts = (Iterable) shieldConfig.allowedHosts;
                if (!(allowedHosts instanceof Collection) || !((Collection) allowedHosts).isEmpty()) {
                    Iterator it = allowedHosts.iterator();
                    while (it.hasNext()) {
                        if (StringsKt.endsWith(host, (CharSequence) it.next(), false)) {
                            allowed = true;
                            break;
                        }
                    }
                }
                if (!allowed) {
                    Iterable blockedHosts = (Iterable) shieldConfig.blockedHosts;
                    if (!(blockedHosts instanceof Collection) || !((Collection) blockedHosts).isEmpty()) {
                        Iterator it2 = blockedHosts.iterator();
                        while (it2.hasNext()) {
                            if (StringsKt.endsWith(host, (CharSequence) it2.next(), false)) {
                                return new Verdict(action2, DecisionReason.SHIELD_FILTER, 0L);
                            }
                        }
                    }
                }
            }
        }
        // IP protocol 17 (UDP) is allowed with reason LEGACY_UDP before any filter or app rule is
        // consulted.
        if (protocol == 17) {
            return new Verdict(Action.ALLOW, DecisionReason.LEGACY_UDP, 0L);
        }
        // General filters outrank app rules: a match here decides the verdict with reason
        // PRE_FILTER.
        FilterRule preFilter = findMatchingFilter(this.generalFilters, protocol, rawAddr, hostname, dstPort);
        if (preFilter != null) {
            return buildResult(preFilter, net, DecisionReason.PRE_FILTER);
        }
        AppRule appRule = (AppRule) this.rulesByApp.get(packageName);
        // A missing app rule, or one that gives no decision for this network type, maps to -1 and
        // falls through to the post filters and the default action.
        Decision decision = appRule != null ? appRule.decisionFor(net) : null;
        switch (decision == null ? -1 : NetworkRulesMappings.$SwitchMap$unnamed$Decision[decision.ordinal()]) {
            case 1:
                fallbackVerdict = new Verdict(Action.ALLOW, DecisionReason.APP_RULE, 0L);
                break;
            case 2:
                fallbackVerdict = new Verdict(action2, DecisionReason.APP_RULE, 0L);
                break;
            case 3:
                List postList = this.postFilters;
                List customList = (List) this.filtersByPackage.get(packageName);
                if (customList == null) {
                    customList = EmptyList.INSTANCE;
                }
                // The package's own filters are tried before the post filters; the first match
                // decides, with CUSTOM_FILTER or POST_FILTER as the reason.
                FilterRule customFilter = findMatchingFilter(customList, protocol, rawAddr, hostname, dstPort);
                if (customFilter != null) {
                    verdict = buildResult(customFilter, net, DecisionReason.CUSTOM_FILTER);
                } else {
                    FilterRule postFilter = findMatchingFilter(postList, protocol, rawAddr, hostname, dstPort);
                    if (postFilter != null) {
                        customVerdict = buildResult(postFilter, net, DecisionReason.POST_FILTER);
                    } else {
                        // Only allowing rules: deny the rest; only denying rules: allow the rest; otherwise ask.
                        Action action3 = Action.ASK;
                        // An empty custom list leaves both flags false and gives ASK, and the loop
                        // stops once both kinds of rule have been seen. Example: two allowing
                        // rules give DENY, and a single denying rule gives ALLOW.
                        Iterator it4 = customList.iterator();
                        boolean anyAllows = false;
                        boolean anyDenies = false;
                        while (it4.hasNext()) {
                            if (((FilterRule) it4.next()).allows(net)) {
                                anyAllows = true;
                            } else {
                                anyDenies = true;
                            }
                            if (anyAllows && anyDenies) {
                                break;
                            }
                        }
                        if (!anyAllows || anyDenies) {
                            if (anyDenies && !anyAllows) {
                                action3 = Action.ALLOW;
                            }
                            action2 = action3;
                        }
                        customVerdict = new Verdict(action2, DecisionReason.CUSTOM_DEFAULT, 0L);
                    }
                    verdict = customVerdict;
                }
                return verdict;
            default:
                // An ordinal missing from the mapping table throws here.
                throw new NoWhenBranchMatchedException();
            case -1:
                FilterRule lateFilter = findMatchingFilter(this.postFilters, protocol, rawAddr, hostname, dstPort);
                // Without an app rule, a post-filter match decides; otherwise the constructor's
                // default action applies with reason NO_RULE.
                fallbackVerdict = lateFilter != null ? buildResult(lateFilter, net, DecisionReason.POST_FILTER) : new Verdict(this.defaultAction, DecisionReason.NO_RULE, 0L);
                break;
        }
        return fallbackVerdict;
    }

    static {
        // DEFAULT is built before TRUSTED_PACKAGES is assigned; this works only because its own
        // package is null, so the constructor never reads that set.
        Action action = Action.ASK;
        ShieldConfig shieldConfig = ShieldConfig.DEFAULT;
        DEFAULT = new NetworkRules(MapsKt.emptyMap(), EmptyList.INSTANCE, action, null, shieldConfig);
        TRUSTED_PACKAGES = SetsKt.setOf(new String[]{"com.google.android.gms", "com.google.uid.shared"});
    }
}
