// Adapter: the vector paths' default fill type, read once by the icon builders
// under the holder and field name R8 left (the value is unused there).
package unnamed;

import androidx.compose.ui.graphics.vector.VectorKt;

public final class VectorDefaults {
    public static final int defaultBlendMode = VectorKt.getDefaultFillType();

    private VectorDefaults() {
    }
}
