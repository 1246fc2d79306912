/*
 * Holds one shared Store, built from Alignments.INSTANCE when the class is initialized.
 */
package unnamed;

public final class StoreProvider {
    public static final Store defaultStore;

    static {
        Alignments instance = Alignments.INSTANCE;
        defaultStore = new Store(instance);
    }
}
