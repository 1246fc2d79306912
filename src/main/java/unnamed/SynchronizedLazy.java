/*
 * Computes a value from a factory at most once and caches it, using double-checked locking on
 * volatile fields.
 */
package unnamed;

public final class SynchronizedLazy implements e12 {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object value = SynchronizedLazy.UNINITIALIZED;
    public volatile e12 factory;

    public SynchronizedLazy(e12 factory) {
        this.factory = factory;
    }

    @Override
    public final Object get() {
        Object current = this.value;
        Object uninitialized = SynchronizedLazy.UNINITIALIZED;
        if (current == uninitialized) {
            Object result;
            synchronized (this) {
                result = this.value;
                // The value is checked again under the lock, so a thread that lost the race
                // returns the winner's value. The factory is dropped after use; if it throws,
                // value stays uninitialized and a later call runs the factory again.
                if (result == uninitialized) {
                    result = this.factory.get();
                    this.value = result;
                    this.factory = null;
                }
            }
            return result;
        }
        return current;
    }
}
