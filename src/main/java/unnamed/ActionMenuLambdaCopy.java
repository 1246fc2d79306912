// Copy of library internals (outside the build: in the pom's exclude list). R8 merged these members
// into ActionMenuLambda.java; nothing in the app reaches them, so they were moved here unchanged.
// They copy Compose internals: variant 1 is CombinedModifier.toString's fold ("acc", "element"), variant 0
// the Start alignment's offset for a layout direction.
package unnamed;

public abstract class ActionMenuLambdaCopy {
    public final Object invoke(final Object o, final Object o2) {
        switch (this.variant) {
            case 1: {
                final String s = (String)o;
                final ListEntry entry = (ListEntry)o2;
                // Both arguments must be non-null; a null accumulator or element throws before any
                // joining.
                Intrinsics.checkNotNullParameter(s, "acc");
                Intrinsics.checkNotNullParameter(entry, "element");
                String string;
                // Join step for a fold: an empty accumulator takes the element alone, so no
                // leading separator appears. Folding a, b, c from "" gives "a", then "a, b", then
                // "a, b, c".
                if (s.length() == 0) {
                    string = entry.toString();
                }
                else {
                    // Both branches render the element through its toString.
                    string = s + ", " + entry;
                }
                return string;
            }
            case 0: {
                final int intValue = (int)o;
                // Offset is 0 in left-to-right layouts and the full width otherwise
                int sign;
                if ((Direction)o2 == Direction.Ltr) {
                    sign = -1;
                }
                else {
                    // Evaluates to 1, so every direction other than Ltr takes the full-width
                    // result.
                    sign = -1 * -1;
                }
                // Float halving keeps odd widths exact: width 101 gives 0 left-to-right and
                // round(2 × 50.5) = 101 otherwise.
                return Math.round((1.0f + sign) * (intValue / 2.0f));
            }
        }
    }
}
