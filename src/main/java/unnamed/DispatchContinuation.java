/*
 * Continuation state for DispatchService.dispatch: each resume stores the result, sets the label's
 * sign bit, and calls dispatch again with this object as its state.
 */
package unnamed;

public final class DispatchContinuation extends ContinuationImpl2 {
    public Object result;
    public final DispatchService owner;
    public int label;

    public DispatchContinuation(DispatchService owner, ContinuationImpl2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DispatchService.dispatch(owner, this);
    }
}
