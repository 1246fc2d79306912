/*
 * Shifts a wrapped TimeMapping later by a fixed offset: the offset is added to its length, and
 * sample positions are moved back by the offset before they reach the inner mapping.
 */
package unnamed;

public final class OffsetCurve implements TimeMapping {
    public final TimeMapping inner;
    public final long offset;

    public OffsetCurve(TimeMapping timeMapping, long j) {
        this.inner = timeMapping;
        this.offset = j;
    }

    @Override // unnamed.TimeMapping
    public final boolean isEmpty() {
        return this.inner.isEmpty();
    }

    @Override // unnamed.TimeMapping
    public final long getLength(Sample sample, Sample sample2, Sample sample3) {
        // An inner length of 50 with offset 100 gives 150.
        return this.offset + this.inner.getLength(sample, sample2, sample3);
    }

    /**
     * Equal when both the offset and the inner mapping are equal.
     */
    public final boolean equals(Object other) {
        if (!(other instanceof OffsetCurve)) {
            return false;
        }
        OffsetCurve other2 = (OffsetCurve) other;
        return other2.offset == this.offset && Intrinsics.areEqual(other2.inner, this.inner);
    }

    public final int hashCode() {
        return Long.hashCode(this.offset) + (this.inner.hashCode() * 31);
    }

    @Override // unnamed.TimeMapping
    public final Sample sampleAfter(long paddedNum, Sample stepKey, Sample rangeKey, Sample explicitValue) {
        long j = this.offset;
        // A position before the offset returns explicitValue; otherwise offset 100 and position
        // 130 query the inner mapping at 30.
        return paddedNum < j ? explicitValue : this.inner.sampleAfter(paddedNum - j, stepKey, rangeKey, explicitValue);
    }

    @Override // unnamed.TimeMapping
    public final Sample sampleBefore(long paddedNum, Sample stepKey, Sample rangeKey, Sample explicitValue) {
        long j = this.offset;
        // Same shift as sampleAfter, but a position before the offset returns stepKey.
        return paddedNum < j ? stepKey : this.inner.sampleBefore(paddedNum - j, stepKey, rangeKey, explicitValue);
    }
}
