// Adapter: Kotlin's parameter null check (Intrinsics.checkNotNullParameter) under the
// holder name the lowered code calls it on.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
