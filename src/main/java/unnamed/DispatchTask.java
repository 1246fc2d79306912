package unnamed;

/**
 * Asks the policy about a new session on the engine's executor: the owning uid from the system,
 * the package that rules use for it, and the host name from the DNS replies seen. The answer goes
 * back to the select thread as a PermissionDecisionTask, which alone touches the sessions.
 */
public final class DispatchTask implements Runnable {
    private final FirewallEngine engine;
    private final Destination destination;
    private final NetworkType network;
    private final ConnectionBase session;

    public DispatchTask(FirewallEngine engine, Destination destination, NetworkType network, ConnectionBase session, int variant) {
        this.engine = engine;
        this.destination = destination;
        this.network = network;
        this.session = session;
    }

    @Override
    public void run() {
        UidResult uidResult = new UidResult(engine.lookupOwnerUid(destination));
        String packageName = FirewallRepository.getCatalog().getNameForUid(uidResult.uid);
        String host = engine.dnsResolver.lookup(destination.dstAddress);
        NetworkRules rules = (NetworkRules) FirewallRepository.getPolicy().source.getValue();
        Verdict verdict = rules.decide(packageName, network, destination.protocol, destination.dstAddress, host,
                destination.srcPort, destination.dstPort);
        engine.outgoingQueue.add(new PermissionDecisionTask(engine, destination, session, uidResult, packageName, host, verdict, network));
        engine.selector.wakeup();
    }
}
