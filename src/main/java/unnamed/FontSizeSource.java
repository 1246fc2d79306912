/*
 * Yields a long color chosen by kind. Kind 0 asks a TextStyleHolder's color source and resolves
 * the unspecified marker through composition locals. Every other kind returns a ColorState's
 * stored color.
 */
package unnamed;

public final class FontSizeSource implements ColorSource {
    public final int kind;
    public final Object source;

    public FontSizeSource(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final long produce() {
        switch (this.kind) {
            case 0:
                {
                    TextStyleHolder holder = (TextStyleHolder) this.source;
                    long color = holder.colorSource.produce();
                    // 16L marks an unspecified color: fall back to the override, then to the default
                    if (color == 16L) {
                        // The override counts only when it is present and is not itself 16L.
                        OverrideColor override = (OverrideColor) ScopesKt.currentValueOf(holder, OverrideColorKey.local);
                        if (override != null) {
                            color = override.color;
                            if (color != 16L) {
                                return color;
                            }
                        }
                        // This line is reached when there is no override or the override is also
                        // 16L, and the ColorKey local then supplies the result, even if that
                        // result is 16L.
                        color = ((ColorTokens) ScopesKt.currentValueOf(holder, ColorKey.local)).value;
                    }
                    return color;
                }
            default:
                // No fallback applies here, so a stored 16L is returned as it is.
                return ((ColorState) this.source).color;
        }
    }
}
