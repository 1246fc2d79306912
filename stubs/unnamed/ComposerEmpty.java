// Adapter: Composer.Empty, the mark of an unset remembered slot, under the holder
// name and the field names the lowered code reads it by.
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposerEmpty {
    public static final Object empty = Composer.Companion.getEmpty();
    public static final Object EMPTY = empty;
    public static final Object INSTANCE = empty;

    private ComposerEmpty() {
    }
}
