/*
 * Decides which failure a continuation waiting on a DeferredJob should see, preferring the job's
 * own failure over its parent's cancellation cause.
 */
package unnamed;

public final class AwaitContinuation extends CancellableTask {
    public final DeferredJob job;

    public AwaitContinuation(Resumable continuation, DeferredJob job) {
        super(1, continuation);
        this.job = job;
    }

    /**
     * The order matters: a finishing job's root cause wins, then a failed job's stored cause, and
     * only when neither exists does the parent's cancellation cause apply.
     */
    @Override
    public final Throwable failureOf(JobCore parent) {
        DeferredJob job = this.job;
        Object stateData = JobCore.STATE.get(job);
        if (stateData instanceof FinishingState) {
            Throwable rootCause = ((FinishingState) stateData).rootCause();
            if (rootCause != null) {
                return rootCause;
            }
        }
        if (stateData instanceof FailedState) {
            return ((FailedState) stateData).cause;
        }
        return parent.cancellationCause();
    }

    @Override
    public final String describe() {
        return "AwaitContinuation";
    }
}
