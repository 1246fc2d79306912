// Adapter: what runCatching does with a caught throwable (kotlin.ResultKt.createFailure),
// under the holder name R8 left; the caller drops the result, so the failure is only swallowed.
package unnamed;

import kotlin.ResultKt;

public final class ErrorUtil {
    private ErrorUtil() {
    }

    public static Object handle(Throwable e) {
        return ResultKt.createFailure(e);
    }
}
