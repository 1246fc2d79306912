/*
 * Immutable group of six long color values, compared field by field through ColorTokens.areEqual.
 * Both equals and hashCode cover all six fields, so a new field has to be added to both.
 */
package unnamed;

public final class ColorSet {
    public final long color1;
    public final long color2;
    public final long color3;
    public final long color4;
    public final long color5;
    public final long color6;

    public ColorSet(long color1, long color2, long color3, long color4, long color5, long color6) {
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
        this.color5 = color5;
        this.color6 = color6;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Null and any object that is not a ColorSet are unequal, and the first color that differs
        // ends the check.
        if (other != null && other instanceof ColorSet) {
            ColorSet set = (ColorSet) other;
            long color1 = set.color1;
            if (!ColorTokens.areEqual(this.color1, color1)) {
                return false;
            }
            if (!ColorTokens.areEqual(color2, set.color2)) {
                return false;
            }
            if (!ColorTokens.areEqual(color3, set.color3)) {
                return false;
            }
            if (!ColorTokens.areEqual(color4, set.color4)) {
                return false;
            }
            if (!ColorTokens.areEqual(color5, set.color5)) {
                return false;
            }
            if (!ColorTokens.areEqual(color6, set.color6)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int marker = ColorTokens.classMarker;
        // The hash folds the colors in order. It starts as color1's hash times 31, and each
        // hashCombine step brings in the next color with factor 31. Color6's hash is added last
        // with no multiplier, so swapping two colors usually changes the result.
        int hash = Long.hashCode(color1) * 31;
        int hash2 = CommonUtils.hashCombine(color2, hash, 31);
        int hash3 = CommonUtils.hashCombine(color3, hash2, 31);
        int hash4 = CommonUtils.hashCombine(color4, hash3, 31);
        int hash5 = CommonUtils.hashCombine(this.color5, hash4, 31);
        return Long.hashCode(color6) + hash5;
    }
}
