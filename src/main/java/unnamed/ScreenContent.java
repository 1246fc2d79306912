/*
 * Composable content that redraws styled text with arguments captured at construction. invoke
 * ignores the incoming flags value apart from unboxing it. It calls TextComposable.draw with the
 * stored fields, the composer and two flag words recomputed by DynamicColorSource.adjustFlags.
 */
package unnamed;

import kotlin.Unit;

public final class ScreenContent implements ContentFunction {
    public final String name;
    public final th1 family;
    public final long duration;
    public final long delay;
    public final FontFamilies easing;
    public final SpringConfig spring;
    public final long speed;
    public final StyleSpec style;
    public final long interval;
    public final int count;
    public final boolean repeat;
    public final int width;
    public final int height;
    public final bs2 padding;
    public final int flags;
    public final int mask;
    public final int extra;

    public ScreenContent(String name, th1 family, long duration, long delay, FontFamilies easing, SpringConfig spring, long speed, StyleSpec style, long interval, int count, boolean repeat, int width, int height, bs2 padding, int flags, int mask, int extra) {
        this.name = name;
        this.family = family;
        this.duration = duration;
        this.delay = delay;
        this.easing = easing;
        this.spring = spring;
        this.speed = speed;
        this.style = style;
        this.interval = interval;
        this.count = count;
        this.repeat = repeat;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.flags = flags;
        this.mask = mask;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        s20 c = (s20) composer;
        ((Integer) flags).intValue();
        // Bit 0 is forced on before adjustment, so stored flags 6 are passed as 7, while the mask
        // is adjusted without that bit.
        int changed = DynamicColorSource.adjustFlags(this.flags | 1);
        int changedMask = DynamicColorSource.adjustFlags(this.mask);
        // extra is forwarded unchanged, after the two adjusted words.
        TextComposable.draw(name, family, duration, delay, easing, spring, speed, style, interval, count, repeat, width, height, padding, c, changed, changedMask, extra);
        return Unit.INSTANCE;
    }
}
