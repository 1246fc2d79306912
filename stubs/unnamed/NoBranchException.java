// Adapter: kotlin.NoWhenBranchMatchedException as R8 left its constructor call (an
// extra int), under the name the lowered code throws it by.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class NoBranchException extends NoWhenBranchMatchedException {
    public NoBranchException(int kind) {
        super();
    }
}
