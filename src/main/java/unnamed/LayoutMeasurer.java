/*
 * Single-method contract that measures one measurable under packed long constraints and returns
 * the result.
 */
package unnamed;

public interface LayoutMeasurer extends rh1 {
    pf1 measure(LayoutFactory layoutFactory, jf1 measurable, long constraints);
}
