/*
 * A shared instance whose get returns the value of a LazyValue built from a new HolderFactory,
 * cast to HolderImpl.
 */
package unnamed;

public final class HolderProvider implements ValueSupplier {
    public static final HolderProvider instance = new HolderProvider();
    public final LazyValue holder;

    public HolderProvider() {
        HolderFactory factory = new HolderFactory();
        holder = new LazyValue(factory);
    }

    @Override
    public final Object get() {
        return (HolderImpl) holder.value;
    }
}
