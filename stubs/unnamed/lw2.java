// Adapter: kotlin.Unit under the holder name R8 gave it (`lw2.a`).
package unnamed;

import kotlin.Unit;

public final class lw2 {
    public static final Unit a = Unit.INSTANCE;

    private lw2() {
    }
}
