package unnamed;

import java.util.concurrent.ThreadFactory;

/** Daemon threads for the app's single-thread executors; the int is the callers' variant number. */
public final class WorkerThreadFactory implements ThreadFactory {
    public WorkerThreadFactory(int variant) {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "fw-worker");
        thread.setDaemon(true);
        return thread;
    }
}
