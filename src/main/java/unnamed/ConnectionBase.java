package unnamed;

import android.os.SystemClock;

import java.nio.channels.SelectionKey;

/**
 * One connection of an app through the tunnel, kept in FirewallEngine.sessions. Everything here
 * runs on the engine's select thread. appLabel holds the remote host name the verdict used.
 */
public abstract class ConnectionBase {
    public final FirewallEngine engine;
    public final Destination destination;
    public boolean bypassed;
    public String packageName = "";
    public int uid = -1;
    public String appLabel;
    public boolean tracked;
    public boolean allowed;
    public long lastActivity;

    protected ConnectionBase(FirewallEngine engine, Destination destination) {
        this.engine = engine;
        this.destination = destination;
        this.lastActivity = SystemClock.elapsedRealtime();
    }

    /** The policy's answer: ALLOW opens the outbound socket, anything else ends the session. */
    public abstract void applyVerdict(Verdict verdict);

    /** A packet from the app for this session. */
    public abstract void handlePacket(PacketInfo packetInfo);

    /** The outbound socket is ready. */
    public abstract void onSelected(SelectionKey key);

    public abstract void onTick(long now);

    public abstract void abort();

    public abstract void close();

    /** Adds relayed bytes to the package's total for the stats tracker. */
    public final void countBytes(int count) {
        if (count > 0) {
            Long total = (Long) engine.byteCounts.get(packageName);
            engine.byteCounts.put(packageName, (total != null ? total : 0L) + count);
        }
    }
}
