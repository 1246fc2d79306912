package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * The service's ping loop during a game match: from start until stop it probes the match's server
 * every interval and hands each round trip (null when lost) and the summary so far to its callback.
 * A probe is an ICMP echo, or a TCP probe where the system allows no echo (InetAddress.isReachable).
 */
public final class PingScheduler {
    /** How long a probe waits for its answer before it counts as lost. */
    public static final int TIMEOUT_MILLIS = 1000;
    public final PingInterval interval;
    public final PingCallback callback;
    private Thread thread;
    private List<Long> samples = new ArrayList<>();

    public PingScheduler(PingInterval interval, PingCallback callback) {
        this.interval = interval;
        this.callback = callback;
    }

    /** Starts probing [host] afresh; a loop still running stops first. */
    public synchronized void start(String host) {
        stop();
        List<Long> run = new ArrayList<>();
        samples = run;
        Thread loop = new Thread(() -> loop(host, run), "fw-ping");
        loop.setDaemon(true);
        thread = loop;
        loop.start();
    }

    /** Stops the loop and returns its summary, null when nothing was measured. A probe under way is dropped. */
    public synchronized PingStats stop() {
        Thread loop = thread;
        thread = null;
        if (loop != null) {
            loop.interrupt();
        }
        List<Long> run = samples;
        samples = new ArrayList<>();
        return run.isEmpty() ? null : PingStats.of(new ArrayList<>(run));
    }

    private void loop(String host, List<Long> run) {
        try {
            InetAddress address = InetAddress.getByName(host);
            while (true) {
                Long rtt = probe(address);
                PingStats summary;
                synchronized (this) {
                    if (thread != Thread.currentThread()) {
                        return;
                    }
                    run.add(rtt);
                    summary = PingStats.of(run);
                }
                callback.invoke(rtt, summary);
                Thread.sleep((Long) interval.invoke());
            }
        } catch (InterruptedException | IOException e) {
            // Stopped, or the server's address cannot be read: the loop ends with what it measured.
        }
    }

    /** The round trip to [address] in milliseconds, or null when no answer came in time. */
    public static Long probe(InetAddress address) throws IOException {
        long started = System.nanoTime();
        if (!address.isReachable(TIMEOUT_MILLIS)) {
            return null;
        }
        return (System.nanoTime() - started) / 1_000_000L;
    }

    /** A one-off test of [count] probes to [host], a quarter second apart (the booster's). */
    public static PingStats measure(String host, int count) throws IOException, InterruptedException {
        InetAddress address = InetAddress.getByName(host);
        List<Long> run = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                Thread.sleep(250L);
            }
            run.add(probe(address));
        }
        return PingStats.of(run);
    }
}
