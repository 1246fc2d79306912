package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** A reference to FirewallStatus.ping, which the PingScheduler hands each round trip (null: lost) and the summary so far. */
public final class PingCallback extends FunctionReferenceImpl implements Function2 {
    public PingCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int variant) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object rttMillis, Object summary) {
        ((FirewallStatus) this.receiver).ping((Long) rttMillis, (PingStats) summary);
        return Unit.INSTANCE;
    }
}
