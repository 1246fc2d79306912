/*
 * Adapts a callable into a string source: resolve runs the callable on every call and casts its
 * result, wrapping any exception, including a failed cast, in a RuntimeException.
 */
package unnamed;

public final class CallableStringSupplier extends StringSupplierBase {
    public final StringCallable callable;

    public CallableStringSupplier(StringCallable callable) {
        super(0, null, null, false);
        this.callable = callable;
    }

    @Override
    public final String resolve() {
        try {
            return (String) this.callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
