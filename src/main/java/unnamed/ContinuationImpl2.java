/*
 * Base for a continuation that carries its own context and caches an intercepted form of itself.
 * intercepted looks up the interceptor in the context once and stores either a wrapper or this
 * object. releaseIntercepted undoes that, calling m on any su state the wrapper holds, and then
 * fills the cache slot with a shared sentinel.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ContinuationImpl2 extends bp {
    private transient q40 intercepted;
    private final t50 _context;

    public ContinuationImpl2(q40 completion, t50 context) {
        super(completion);
        this._context = context;
    }

    public ContinuationImpl2(q40 completion) {
        // Without an explicit context the completion's context is inherited; a null completion
        // leaves the context null.
        this(completion, completion != null ? completion.getContext() : null);
    }

    @Override
    public t50 getContext() {
        t50 context = this._context;
        n21.m(context);
        return context;
    }

    public final q40 intercepted() {
        q40 continuation = this.intercepted;
        // Null means not computed yet; the result is stored so each later call returns the same
        // instance.
        if (continuation == null) {
            s40 interceptor = (s40) getContext().n(Alignments.interceptorKey);
            q40 result;
            if (interceptor != null) {
                v50 dispatcher = (v50) interceptor;
                result = new se0(dispatcher, this);
            } else {
                result = this;
            }
            this.intercepted = result;
            return result;
        }
        return continuation;
    }

    @Override
    public void releaseIntercepted() {
        q40 continuation = this.intercepted;
        // There is nothing to release when no interception happened or when this object was its
        // own result; in every other case the cast to se0 relies on intercepted having built that
        // wrapper.
        if (continuation != null && continuation != this) {
            r50 element = getContext().n(Alignments.interceptorKey);
            n21.m(element);
            s40 interceptor = (s40) element;
            se0 dispatched = (se0) continuation;
            AtomicReferenceFieldUpdater reusable = se0.h;
            // wait until the continuation is no longer claimed for reuse
            while (reusable.get(dispatched) == h73.n) {}
            Object state = reusable.get(dispatched);
            su cancellable;
            // Only a state of type su gets m called on it; any other state is left alone.
            if (state instanceof su) {
                cancellable = (su) state;
            } else {
                cancellable = null;
            }
            if (cancellable != null) {
                cancellable.m();
            }
        }
        // The sentinel is non-null, so a later call to intercepted returns the sentinel instead of
        // building a new wrapper.
        this.intercepted = ContinuationImpl3.INSTANCE;
    }
}
