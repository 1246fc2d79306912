// Adapter (stubs/, kind a): kotlin.Unit under the holder name the lowered code reads it from.
package unnamed;

import kotlin.Unit;

public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
