// Adapter: foundation-layout's weight precondition failure under the holder name R8
// gave it (PreconditionHelper.require elsewhere).
package unnamed;

public final class vz0 {
    private vz0() {
    }

    public static void a(String message) {
        PreconditionHelper.require(message);
    }
}
