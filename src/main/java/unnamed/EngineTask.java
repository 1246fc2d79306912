package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs on the engine's select thread after the network type changed: rules are per network type,
 * so each allowed session is asked again and ended if the policy no longer allows it there.
 */
public final class EngineTask implements Function0 {
    private final FirewallEngine engine;

    public EngineTask(int variant, FirewallEngine engine) {
        this.engine = engine;
    }

    @Override
    public Object invoke() {
        NetworkRules rules = (NetworkRules) FirewallRepository.getPolicy().source.getValue();
        for (ConnectionBase session : new ArrayList<>(engine.sessions.values())) {
            Destination destination = session.destination;
            if (session.allowed && !session.bypassed && rules.decide(session.packageName, engine.networkType, destination.protocol,
                    destination.dstAddress, session.appLabel, destination.srcPort, destination.dstPort).action != Action.ALLOW) {
                session.abort();
            }
        }
        return Unit.INSTANCE;
    }
}
