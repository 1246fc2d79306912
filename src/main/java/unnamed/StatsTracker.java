package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Follows one game at a time from its UDP rates (FirewallEngine.evaluateNetwork drives it, under
 * this object's lock): a candidate becomes the active match, which may stall and resume, and ends
 * on reset. onAppChanged hears of a started match, onAppEnded of an ended one, onStallChanged of a
 * stall (true) or its end (false).
 */
public final class StatsTracker {
    public final Function1 onAppChanged;
    public final Function1 onAppEnded;
    public final Function1 onStallChanged;
    public ActiveApp activeApp;
    public ActiveApp previousApp;
    public UidStat candidate;
    public long lastSwitchMillis;
    public long lastTrafficMillis;
    public long lastCandidateMillis;
    public long windowStartMillis;
    public long activeBytes;
    public long candidateBytes;
    public long stallDurationMillis;
    public int stallCount;
    public int longGapCount;
    public int strongHits;
    public boolean stalled;

    public StatsTracker(Function1 onAppChanged, Function1 onAppEnded, Function1 onStallChanged) {
        this.onAppChanged = onAppChanged;
        this.onAppEnded = onAppEnded;
        this.onStallChanged = onStallChanged;
    }

    /** Ends the active match, which stays as previousApp so that it can resume, and clears the counters. */
    public synchronized void reset() {
        ActiveApp active = activeApp;
        activeApp = null;
        candidate = null;
        if (active != null) {
            MatchDetails details = new MatchDetails(activeBytes, longGapCount, stallCount, stallDurationMillis, null, null, null);
            previousApp = new ActiveApp(active.id, active.packageName, active.startMillis, lastTrafficMillis, active.appLabel, active.port, active.host, active.network, details);
            onAppEnded.invoke(previousApp);
        }
        if (stalled) {
            stalled = false;
            onStallChanged.invoke(Boolean.FALSE);
        }
        activeBytes = 0L;
        candidateBytes = 0L;
        stallDurationMillis = 0L;
        stallCount = 0;
        longGapCount = 0;
        strongHits = 0;
    }

    /** Ends the active match and forgets the previous one: the tunnel is gone. */
    public synchronized void clear() {
        reset();
        previousApp = null;
    }
}
