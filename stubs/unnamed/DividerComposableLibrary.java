// Adapter: the failure step of Kotlin's runCatching (the caught throwable made a
// Result failure, which the caller drops), which R8 merged into the holder DividerComposable; the
// holder (src/main/java/unnamed/DividerComposable.kt) is the app's and extends this class, so the call
// reaches the library under the holder's name.
package unnamed;

import kotlin.ResultKt;

public class DividerComposableLibrary {
    public static Object handleError(Throwable error) {
        return ResultKt.createFailure(error);
    }
}
