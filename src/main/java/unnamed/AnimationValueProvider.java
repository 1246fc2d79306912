/*
 * Computes one of five values from a shared state object, chosen by kind: a target value, a
 * current value snapped toward the nearest anchor on the side of the offset, a progress fraction
 * between two anchor positions, the anchor set itself, or a pair of that set and the value in h.
 * Each invocation reads the owner's fields fresh, so a caller gets the result for the state at the
 * moment of the call.
 */
package unnamed;

public final class AnimationValueProvider implements ClickHandler {
    public final int kind;
    public final a7 owner;

    public AnimationValueProvider(a7 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                a7 animationState = this.owner;
                jt1 dragTarget = animationState.l;
                jt1 current = animationState.g;
                Object value = dragTarget.getValue();
                // A non-null value in l is returned as is; otherwise the offset from j decides,
                // and a NaN offset means no position is known, so the value in g is returned
                // unchanged.
                if (value == null) {
                    float offset = animationState.j.g();
                    if (!Float.isNaN(offset)) {
                        value = animationState.c(offset, 0.0f, current.getValue());
                    } else {
                        value = current.getValue();
                    }
                }
                return value;
            }
            case 1: {
                a7 animationState2 = this.owner;
                jt1 dragTarget2 = animationState2.l;
                jt1 current2 = animationState2.g;
                Object value2 = dragTarget2.getValue();
                if (value2 == null) {
                    float offset2 = animationState2.j.g();
                    if (!Float.isNaN(offset2)) {
                        Object currentValue = current2.getValue();
                        AnchorSet anchors = animationState2.d();
                        float position = anchors.positionOf(currentValue);
                        // No anchor search runs when the current value already sits at the offset
                        // or has no position (NaN). Otherwise the direction follows the offset: an
                        // offset above the current position searches with true, one below searches
                        // with false.
                        if (position != offset2 && !Float.isNaN(position)) {
                            if (position < offset2) {
                                value2 = anchors.closestAnchor(offset2, true);
                                if (value2 != null) {
                                    return value2;
                                }
                            } else {
                                value2 = anchors.closestAnchor(offset2, false);
                                if (value2 != null) {
                                    return value2;
                                }
                            }
                        }
                        // Reached when no search ran or when the search found no anchor, so the
                        // current value is kept.
                        value2 = currentValue;
                    } else {
                        value2 = current2.getValue();
                    }
                }
                return value2;
            }
            case 2: {
                a7 animationState3 = this.owner;
                float start = animationState3.d().positionOf(animationState3.g.getValue());
                float distance = animationState3.d().positionOf(animationState3.i.getValue()) - start;
                float abs = Math.abs(distance);
                float fraction;
                // A distance that is NaN or at most 1e-6 counts as arrived and gives 1. Example:
                // start 100, end 200 and f() = 150 give (150 - 100) / 100 = 0.5; results below
                // 1e-6, negatives included, become 0 and results above 0.999999 become 1.
                if (!Float.isNaN(abs) && abs > 1.0E-6f) {
                    fraction = (animationState3.f() - start) / distance;
                    if (fraction < 1.0E-6f) {
                        fraction = 0.0f;
                    } else if (fraction > 0.999999f) {
                        fraction = 1.0f;
                    }
                } else {
                    fraction = 1.0f;
                }
                return fraction;
            }
            case 3:
                return this.owner.d();
            default: {
                a7 animationState4 = this.owner;
                return new LabelPair(animationState4.d(), animationState4.h.getValue());
            }
        }
    }
}
