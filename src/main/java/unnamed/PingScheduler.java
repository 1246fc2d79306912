package unnamed;

/** The service's ping loop: built with its interval and callback, but nothing starts it. */
public final class PingScheduler {
    public final PingInterval interval;
    public final PingCallback callback;

    public PingScheduler(PingInterval interval, PingCallback callback) {
        this.interval = interval;
        this.callback = callback;
    }
}
