/*
 * Relays one UDP flow between the tunnel and a real socket once the policy allows it. handlePacket
 * copies each payload out of the tunnel packet and either writes it to the channel or queues it
 * until applyVerdict runs. applyVerdict opens a non-blocking DatagramChannel connected to the
 * destination, registers it with the engine's selector with this session attached, and flushes the
 * queue. onSelected drains replies back to the app as rebuilt UDP packets, and onTick closes
 * sessions left undecided or idle too long; close runs only once and unmaps the session only while
 * the map still holds it.
 */
package unnamed;

import android.os.SystemClock;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * One UDP flow of an app, relayed over a connected DatagramChannel. Datagrams that arrive before
 * the verdict wait (up to 64); a verdict other than ALLOW drops them and ends the session. Replies
 * go back to the app as UDP packets; DNS replies also teach the engine's DnsResolver host names.
 * pendingBytes counts the bytes relayed either way since the engine last read it.
 */
public final class UdpSession extends ConnectionBase {
    /**
     * Once 64 payloads wait, later ones that arrive before the verdict are dropped without notice.
     */
    private static final int WAITING_LIMIT = 64;
    /**
     * Milliseconds without traffic in either direction, after a verdict, before onTick closes the
     * session.
     */
    private static final long IDLE_LIMIT = 60_000L;
    /**
     * Milliseconds an undecided session may wait, counted from createdAt rather than lastActivity,
     * so steady traffic does not extend it.
     */
    private static final long VERDICT_LIMIT = 15_000L;

    public int pendingBytes;
    public final ArrayList<byte[]> waiting = new ArrayList<>();
    /**
     * Once true, handlePacket stops queueing and onTick switches from the verdict limit to the
     * idle limit.
     */
    public boolean decided;
    public boolean closed;
    /**
     * Null until an ALLOW verdict opens it; handlePacket chooses between sending and queueing by
     * whether it is set.
     */
    public DatagramChannel channel;
    public SelectionKey key;
    public final long createdAt = SystemClock.elapsedRealtime();

    public UdpSession(FirewallEngine engine, Destination destination) {
        super(engine, destination);
    }

    @Override
    public void applyVerdict(Verdict verdict) {
        // Marked before the closed check, so a late verdict on a closed session still counts as
        // decided.
        decided = true;
        if (closed) {
            return;
        }
        // Any action but ALLOW discards the queued payloads through close.
        if (verdict.action != Action.ALLOW) {
            close();
            return;
        }
        allowed = true;
        try {
            DatagramChannel chan = DatagramChannel.open();
            // Kept before connect and register, so close can release the channel if either of them
            // throws.
            channel = chan;
            chan.configureBlocking(false);
            // Connecting fixes the peer, so write needs no address and read returns only the
            // destination's datagrams.
            chan.connect(new InetSocketAddress(InetAddress.getByAddress(destination.dstAddress), destination.dstPort));
            // The attachment lets the engine's select loop hand readiness back to this session's
            // onSelected.
            key = chan.register(engine.selector, SelectionKey.OP_READ, this);
            for (byte[] payload : waiting) {
                send(payload);
            }
            waiting.clear();
        } catch (IOException e) {
            close();
        }
    }

    @Override
    public void handlePacket(PacketInfo packetInfo) {
        lastActivity = SystemClock.elapsedRealtime();
        // Copies the payload out of packetInfo's buffer; offset 28 with length 100 copies indexes
        // 28 through 127.
        byte[] payload = Arrays.copyOfRange(packetInfo.buffer, packetInfo.payloadOffset, packetInfo.payloadOffset + packetInfo.payloadLength);
        if (channel != null) {
            send(payload);
        } else if (!decided && waiting.size() < WAITING_LIMIT) {
            waiting.add(payload);
        }
    }

    private void send(byte[] payload) {
        try {
            channel.write(ByteBuffer.wrap(payload));
            pendingBytes += payload.length;
            countBytes(payload.length);
        } catch (IOException e) {
            close();
        }
    }

    @Override
    public void onSelected(SelectionKey key) {
        lastActivity = SystemClock.elapsedRealtime();
        // The engine's shared buffer is reused, so each datagram is forwarded fully before the
        // next read overwrites it.
        ByteBuffer buffer = engine.packetBuffer;
        try {
            // Reads until the non-blocking channel has nothing left, so one selection drains every
            // waiting reply; a close inside the loop ends it.
            while (!closed) {
                buffer.clear();
                int read = channel.read(buffer);
                if (read <= 0) {
                    break;
                }
                // array() is the whole backing array; read bounds the valid bytes, so both are
                // passed on.
                byte[] data = buffer.array();
                if (destination.dstPort == 53) {
                    engine.dnsResolver.record(data, read);
                }
                // Source and destination are swapped so the reply reaches the app's original port
                // as if sent by the remote peer.
                engine.writeToTun(PacketBuilder.buildUdpPacket(destination.dstAddress, destination.dstPort,
                        destination.srcAddress, destination.srcPort, data, read));
                pendingBytes += read;
                countBytes(read);
            }
        } catch (IOException e) {
            close();
        }
    }

    @Override
    public void onTick(long now) {
        // Before the verdict, the limit runs from creation; after it, from the last packet. With
        // the last packet at 5000 ms, a decided session closes once now passes 65000.
        if (decided ? now - lastActivity > IDLE_LIMIT : now - createdAt > VERDICT_LIMIT) {
            close();
        }
    }

    @Override
    public void abort() {
        close();
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        // Set first, so calls reached again through the IOException paths return at once.
        closed = true;
        waiting.clear();
        try {
            if (key != null) {
                key.cancel();
            }
            if (channel != null) {
                channel.close();
            }
        } catch (IOException ignored) {
        }
        // Unmaps only when the entry is this session, so a newer session for the same destination
        // stays mapped.
        if (engine.sessions.get(destination) == this) {
            engine.sessions.remove(destination);
        }
    }
}
