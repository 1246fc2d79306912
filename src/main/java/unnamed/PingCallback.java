package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** A reference to FirewallStatus.ping for the PingScheduler, which nothing starts. */
public final class PingCallback extends FunctionReferenceImpl {
    public PingCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int variant) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
