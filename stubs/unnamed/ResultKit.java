// Adapter: kotlin.Result's throwOnFailure (rethrow the failure a continuation was
// resumed with) under the holder name the lowered code calls (Java, as Kotlin code cannot reach it).
package unnamed;

import kotlin.ResultKt;

public final class ResultKit {
    private ResultKit() {
    }

    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
