// Adapter: ui-graphics' default path fill type under the holder name R8 gave it.
package unnamed;

import androidx.compose.ui.graphics.vector.VectorKt;

public final class ny2 {
    public static final int a = VectorKt.getDefaultFillType();

    private ny2() {
    }
}
