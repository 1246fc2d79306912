package unnamed;

/** The PingScheduler's interval choice (by variant); nothing starts the scheduler. */
public final class PingInterval {
    public final int variant;

    public PingInterval(int variant) {
        this.variant = variant;
    }
}
