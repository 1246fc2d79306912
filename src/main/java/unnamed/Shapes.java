/*
 * Holds eight shape values ordered by size: five come from the caller and three are fixed from
 * oe2. Equality compares all eight in field order, hashing combines them, and toString lists them
 * by name.
 */
package unnamed;

public final class Shapes {
    public final b62 extraSmall;
    public final b62 small;
    public final b62 medium;
    public final b62 large;
    public final b62 largeIncreased;
    public final b62 extraLarge;
    public final b62 extraLargeIncreased;
    public final b62 extraExtraLarge;

    public Shapes(
            b62 extraSmall,
            b62 small,
            b62 medium,
            b62 large,
            b62 extraLarge) {
        // The three increased and extra-extra sizes are not parameters. Every instance takes them
        // from oe2.e, oe2.g and oe2.h, so instances built at the same time differ only in the five
        // passed values.
        b62 largeIncreased = oe2.e;
        b62 extraLargeIncreased = oe2.g;
        b62 extraExtraLarge = oe2.h;
        this.extraSmall = extraSmall;
        this.small = small;
        this.medium = medium;
        this.large = large;
        this.extraLarge = extraLarge;
        this.largeIncreased = largeIncreased;
        this.extraLargeIncreased = extraLargeIncreased;
        this.extraExtraLarge = extraExtraLarge;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof Shapes)) return false;

        Shapes that = (Shapes) other;

        // Each pair is compared with n21.e in field order, and the first mismatch returns false
        // without checking the rest.
        if (!n21.e(this.extraSmall, that.extraSmall)) {
            return false;
        }

        if (!n21.e(this.small, that.small)) {
            return false;
        }
        if (!n21.e(this.medium, that.medium)) {
            return false;
        }
        if (!n21.e(this.large, that.large)) {
            return false;
        }
        if (!n21.e(this.extraLarge, that.extraLarge)) {
            return false;
        }
        if (!n21.e(this.largeIncreased, that.largeIncreased)) {
            return false;
        }
        if (!n21.e(this.extraLargeIncreased, that.extraLargeIncreased)) {
            return false;
        }
        return n21.e(this.extraExtraLarge, that.extraExtraLarge);
    }

    @Override
    public final int hashCode() {
        // Each field's hash is combined with a multiplier of 31 in declaration order, and any null
        // field throws here. Worked case: if every field hashed to 1, the running value would be
        // 31, then 992 after small, then 30783 after medium.
        int result = extraSmall.hashCode() * 31;
        result = (small.hashCode() + result) * 31;
        result = (medium.hashCode() + result) * 31;
        result = (large.hashCode() + result) * 31;
        result = (extraLarge.hashCode() + result) * 31;
        result = (largeIncreased.hashCode() + result) * 31;
        result = (extraLargeIncreased.hashCode() + result) * 31;
        return extraExtraLarge.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The labels follow this order, which puts largeIncreased before extraLarge, unlike the
        // field declarations.
        return "Shapes(extraSmall=" + extraSmall +
                ", small=" + small +
                ", medium=" + medium +
                ", large=" + large +
                ", largeIncreased=" + largeIncreased +
                ", extraLarge=" + extraLarge +
                ", extralargeIncreased=" + extraLargeIncreased +
                ", extraExtraLarge=" + extraExtraLarge +
                ")";
    }
}
