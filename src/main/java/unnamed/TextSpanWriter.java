/*
 * Applies pre-computed style ranges to a SpanBuilder: every span object and its two bounds are
 * fixed at construction, and invoke forwards them to SpanBuilder.addSpan in the order first,
 * second, fourth. The bound values for the second and fourth spans are passed exactly as stored,
 * so callers must compute them in the form addSpan expects.
 */
package unnamed;

public final class TextSpanWriter implements ValueFunction
{
    public final StyleSpan $first;
    public final int $firstStart;
    public final StyleSpan $fourth;
    public final int $fourthLength;
    public final int $fourthStart;
    public final StyleSpan $second;
    public final int $secondLength;
    public final int $secondStart;
    
    public TextSpanWriter(final StyleSpan $first, final int $firstStart, final StyleSpan $second, final int $secondStart, final int $secondLength, final StyleSpan $fourth, final int $fourthStart, final int $fourthLength) {
        this.$first = $first;
        this.$firstStart = $firstStart;
        this.$second = $second;
        this.$secondStart = $secondStart;
        this.$secondLength = $secondLength;
        this.$fourth = $fourth;
        this.$fourthStart = $fourthStart;
        this.$fourthLength = $fourthLength;
    }
    
    // The first span always starts at 0; the other two are applied only when present
    @Override
    public final Object invoke(final Object o) {
        final SpanBuilder builder = (SpanBuilder)o;
        // firstStart is passed as the second bound, so it marks where the first span stops; for
        // example 5 covers positions 0 to 5.
        SpanBuilder.addSpan(builder, this.$first, 0, this.$firstStart);
        final StyleSpan $second = this.$second;
        if ($second != null) {
            // A null second span skips its bounds entirely; their values are then never read.
            SpanBuilder.addSpan(builder, $second, this.$secondStart, this.$secondLength);
        }
        final StyleSpan $fourth = this.$fourth;
        if ($fourth != null) {
            SpanBuilder.addSpan(builder, $fourth, this.$fourthStart, this.$fourthLength);
        }
        // Returns Unit after all applicable spans have been added.
        return Unit.INSTANCE;
    }
}
