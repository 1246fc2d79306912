/*
 * Holds two future-chaining bodies picked by id. Id 0 returns the input as a completed future when
 * the current and next values share a key, and otherwise transforms next on the controller's
 * executor. Any other id hands a step and an executor to a ChainedFuture's delegate.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class PredicateWrapper implements FutureFunction {
    public final int id;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The id comes last, after the three captured values.
     */
    public PredicateWrapper(Object obj, Object obj2, Object obj3, int i) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        switch (this.id) {
            case 0: {
                SessionController controller = (SessionController) this.first;
                FutureValue current = (FutureValue) this.second;
                FutureValue next = (FutureValue) this.third;
                ListenableFuture future;
                // Skips the transition when both futures share the same key.
                if (FutureUtil.keyOf(current).equals(FutureUtil.keyOf(next))) {
                    // The input passes through unchanged as an already completed future.
                    future = FutureUtil.immediate(obj);
                } else {
                    TaskStep step = new TaskStep(2, controller, next);
                    int depth = TraceState.depth;
                    TraceContext context = Tracing.current();
                    // The step is paired with the trace context read here, before it is handed to
                    // the controller's executor.
                    future = FutureUtil.transform(next, new TaskStep(4, context, step), (SerialExecutor) controller.executor);
                    synchronized (controller.lock) {
                    }
                }
                return future;
            }
            default: {
                ChainedFuture chain = (ChainedFuture) this.first;
                TaskStep step = (TaskStep) this.second;
                Executor executor = (Executor) this.third;
                // Returns the delegate's future directly, with no wrapping.
                return chain.delegate.then(step, executor);
            }
        }
    }
}
