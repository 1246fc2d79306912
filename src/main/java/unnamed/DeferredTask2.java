/*
 * Runnable carrying an owner host plus delay and period values; when run it fetches the scheduler
 * from the owner's service context, checks that it is initialized, and posts a TaskRunnable built
 * from 14 and itself.
 */
package unnamed;

import java.util.Objects;

public final class DeferredTask2 implements Runnable {
    public final long delayMs;
    public final long periodMs;
    public final TaskHost owner;

    public DeferredTask2(TaskHost owner, long delayMs, long periodMs) {
        Objects.requireNonNull(owner);
        this.owner = owner;
        this.delayMs = delayMs;
        this.periodMs = periodMs;
    }

    @Override
    public final void run() {
        ServiceContext serviceContext = (ServiceContext) ((ServiceHolder) this.owner.service).context;
        WorkerScheduler scheduler = serviceContext.scheduler;
        ServiceContext.checkInitialized(scheduler);
        scheduler.post(new TaskRunnable(14, this));
    }
}
