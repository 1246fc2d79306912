/*
 * Wraps a throwable raised by a coroutine dispatcher. The message names the dispatcher and its
 * context, and the original throwable is kept as the cause.
 */
package unnamed;

public final class DispatcherException extends Exception {
    public final Throwable cause;

    public DispatcherException(final Throwable cause, final v50 coroutineDispatcher, final t50 coroutineContext) {
        super("Coroutine dispatcher " + coroutineDispatcher + " threw an exception, context = " + coroutineContext, cause);
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
