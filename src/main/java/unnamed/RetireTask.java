package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.IOException;

import app.modern.firewall.engine.FirewallService;

/**
 * Stops a replaced or torn-down engine on its own thread: both loops end (the select loop closes
 * every session), the verdict executor stops, then the old tunnel descriptor is closed. Either
 * argument may be null.
 */
public final class RetireTask implements Runnable {
    private final FirewallEngine engine;
    private final ParcelFileDescriptor tunFd;

    public RetireTask(FirewallEngine engine, FirewallService service, ParcelFileDescriptor tunFd) {
        this.engine = engine;
        this.tunFd = tunFd;
    }

    @Override
    public void run() {
        if (engine != null) {
            engine.running = false;
            engine.selector.wakeup();
            engine.executor.shutdownNow();
            join(engine.readerThread);
            join(engine.writerThread);
        }
        if (tunFd != null) {
            try {
                tunFd.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void join(Thread thread) {
        if (thread != null) {
            try {
                thread.join(5000L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
