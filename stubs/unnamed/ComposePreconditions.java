// Adapter: the precondition failure foundation-layout's weight() raises (its internal
// throwIllegalArgumentException), under the holder name the lowered code calls.
package unnamed;

public final class ComposePreconditions {
    private ComposePreconditions() {
    }

    public static void throwIllegalArgumentException(String message) {
        throw new IllegalArgumentException(message);
    }
}
