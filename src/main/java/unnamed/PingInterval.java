package unnamed;

import kotlin.jvm.functions.Function0;

/** The PingScheduler's time between two probes, in milliseconds (variant 22, the service's). */
public final class PingInterval implements Function0 {
    public final int variant;

    public PingInterval(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        return 1000L;
    }
}
