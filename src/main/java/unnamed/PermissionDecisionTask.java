/*
 * Applies a firewall verdict to a tracked connection once the app behind it has been resolved.
 * invoke first checks that the connection is still the one mapped to its destination in the
 * engine's sessions. It then fills in the uid, name and label fields, may add the app to the UDP
 * allowed set, logs the connection, queues a pending record for ASK verdicts and finally applies
 * the verdict. All inputs are captured at construction; when the session entry has changed,
 * nothing happens.
 */
package unnamed;

import android.content.Context;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PermissionDecisionTask implements Function0
{
    public final String $appName;
    public final Verdict $decision;
    public final FirewallEngine $firewallEngine;
    public final ConnectionBase $holder;
    public final Destination $key;
    public final String $pkg;
    public final NetworkType $rule;
    public final UidResult $uidResult;
    
    public PermissionDecisionTask(final FirewallEngine $firewallEngine, final Destination $key, final ConnectionBase $holder, final UidResult $uidResult, final String $appName, final String $pkg, final Verdict $decision, final NetworkType $rule) {
        this.$firewallEngine = $firewallEngine;
        this.$key = $key;
        this.$holder = $holder;
        this.$uidResult = $uidResult;
        this.$appName = $appName;
        this.$pkg = $pkg;
        this.$decision = $decision;
        this.$rule = $rule;
    }
    
    @Override
    public final Object invoke() {
        final Verdict $decision = this.$decision;
        final Action action = $decision.action;
        final FirewallEngine $firewallEngine = this.$firewallEngine;
        final HashMap sessions = $firewallEngine.sessions;
        final Destination $key = this.$key;
        // Only proceed while this holder is still the one registered for the destination
        if (sessions.get($key) == this.$holder) {
            final ConnectionBase $holder = this.$holder;
            $holder.uid = this.$uidResult.uid;
            final String $appName = this.$appName;
            $holder.packageName = $appName;
            // tracked becomes true only when the app name appears in TrackedHosts.HOSTS;
            // packageName receives appName and appLabel receives pkg, as stored.
            $holder.tracked = TrackedHosts.HOSTS.contains($appName);
            final ConnectionBase $holder2 = this.$holder;
            final String $pkg = this.$pkg;
            $holder2.appLabel = $pkg;
            // Protocol 17 is UDP
            if ($key.protocol == 17 && action == Action.ALLOW && !$appName.equals("nonpkg.noname")) {
                final MutableStateFlow allowedApps = FirewallStatus.udpAllowedApps;
                // The set is replaced, not mutated: a new LinkedHashSet sized for one more element
                // gets the old contents plus the app, and setValue publishes it as the new state.
                if (!((Set)allowedApps.getValue()).contains($appName)) {
                    final Set value = (Set)allowedApps.getValue();
                    Intrinsics.checkNotNullParameter(value, "<this>");
                    final LinkedHashSet collection = new LinkedHashSet(MapsKt.mapCapacity(value.size() + 1));
                    collection.addAll((Collection)value);
                    collection.add($appName);
                    allowedApps.setValue(collection);
                }
            }
            // Logging happens for every verdict, before any pending record is queued or the
            // verdict is applied.
            $firewallEngine.logConnection(this.$holder, this.$decision);
            if (action == Action.ASK) {
                final long currentTimeMillis = System.currentTimeMillis();
                final Context appContext = FirewallRepository.appContext;
                // The same current time is passed twice, and the destination address is converted
                // to host text before it goes into the record.
                final PendingRecord pendingRecord = new PendingRecord(this.$appName, this.$uidResult.uid, currentTimeMillis, currentTimeMillis, 1, AddressUtils.toHostString($key.dstAddress), this.$pkg, $key.dstPort, $key.protocol, this.$rule);
                FirewallRepository.pendingQueue.add(pendingRecord);
            }
            // The verdict reaches the connection last, after its fields, the log entry and any
            // pending record are in place.
            this.$holder.applyVerdict(this.$decision);
        }
        // Unit is returned whether or not the session still matched.
        return Unit.INSTANCE;
    }
}
