/*
 * A shared instance whose get returns the value held by a LazyValue built from a new
 * DataHolderFactory, cast to DataHolder.
 */
package unnamed;

public final class DataHolderProvider implements ValueSupplier {
    public static final DataHolderProvider instance = new DataHolderProvider();
    public final LazyValue holder;

    public DataHolderProvider() {
        DataHolderFactory factory = new DataHolderFactory();
        holder = new LazyValue(factory);
    }

    @Override
    public final Object get() {
        return (DataHolder) holder.value;
    }
}
