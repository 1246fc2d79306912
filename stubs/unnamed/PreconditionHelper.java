// Adapter: the precondition failure foundation-layout's weight() raises
// (its internal throwIllegalArgumentException).
package unnamed;

public final class PreconditionHelper {
    private PreconditionHelper() {
    }

    public static void require(String message) {
        throw new IllegalArgumentException(message);
    }
}
