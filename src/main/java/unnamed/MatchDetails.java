package unnamed;

/** Totals of one match; the last three (ping statistics) are not filled by the engine. */
public final class MatchDetails {
    public final long totalBytes;
    public final int longGapCount;
    public final int stallCount;
    public final long stallDurationMillis;
    public final Object pingAverage;
    public final Object pingJitter;
    public final Object pingLoss;

    public MatchDetails(long totalBytes, int longGapCount, int stallCount, long stallDurationMillis, Object pingAverage, Object pingJitter, Object pingLoss) {
        this.totalBytes = totalBytes;
        this.longGapCount = longGapCount;
        this.stallCount = stallCount;
        this.stallDurationMillis = stallDurationMillis;
        this.pingAverage = pingAverage;
        this.pingJitter = pingJitter;
        this.pingLoss = pingLoss;
    }
}
