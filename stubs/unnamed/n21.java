// Adapter (stubs/, kind a): Kotlin's parameter null check (Intrinsics.checkNotNullParameter) under the
// holder name R8 gave it (`n21.p`).
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class n21 {
    private n21() {
    }

    public static void p(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
