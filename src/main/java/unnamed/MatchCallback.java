package unnamed;

import app.modern.firewall.engine.FirewallService;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The stats tracker's callbacks as references to their targets: variant 1 is the service's
 * matchStarted, 2 its matchEnded, 3 FirewallStatus.matchPaused.
 */
public final class MatchCallback extends FunctionReferenceImpl implements Function1 {
    private final int variant;

    public MatchCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int variant) {
        super(arity, receiver, owner, name, signature, flags);
        this.variant = variant;
    }

    @Override
    public Object invoke(Object argument) {
        switch (variant) {
            case 1:
                ((FirewallService) this.receiver).matchStarted((ActiveApp) argument);
                break;
            case 2:
                ((FirewallService) this.receiver).matchEnded((ActiveApp) argument);
                break;
            default:
                ((FirewallStatus) this.receiver).matchPaused((Boolean) argument);
                break;
        }
        return Unit.INSTANCE;
    }
}
