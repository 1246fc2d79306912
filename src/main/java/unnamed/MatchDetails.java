package unnamed;

/**
 * Totals of one match. The ping values (milliseconds, and unanswered probes) come from the service's
 * ping loop when the match ends; until then, and when nothing was measured, they are null.
 */
public final class MatchDetails {
    public final long totalBytes;
    public final int longGapCount;
    public final int stallCount;
    public final long stallDurationMillis;
    public final Integer pingAverage;
    public final Integer pingJitter;
    public final Integer pingLost;

    public MatchDetails(long totalBytes, int longGapCount, int stallCount, long stallDurationMillis, Integer pingAverage, Integer pingJitter, Integer pingLost) {
        this.totalBytes = totalBytes;
        this.longGapCount = longGapCount;
        this.stallCount = stallCount;
        this.stallDurationMillis = stallDurationMillis;
        this.pingAverage = pingAverage;
        this.pingJitter = pingJitter;
        this.pingLost = pingLost;
    }
}
