// Adapter (stubs/, kind a): kotlin.jvm.internal.Intrinsics' parameter check under the holder name R8
// left for it.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
