/*
 * Keeps an active count that release lowers by one, and holds shared static pool and scheduler
 * instances built with the arguments 3 and 6.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class CountedResource extends CountedBase {
    public static final ObjectPool pool = new ObjectPool(3);
    public static final Scheduler scheduler = new Scheduler(6);
    public final AtomicInteger activeCount = new AtomicInteger();

    @Override
    public final void release() {
        this.activeCount.decrementAndGet();
    }
}
