/*
 * Terminates one client TCP flow read from a tun device and relays it over a real non-blocking
 * SocketChannel, playing the server's part toward the client. applyVerdict opens the channel. The
 * selector then drives onSelected, which finishes the connect, sends the SYN-ACK, writes client
 * data and reads server data. handlePacket processes each client segment, and onTick enforces
 * timeouts and retransmission. Client payload waits in sendQueue until flushSendQueue writes it to
 * the channel, while server data stays in recvRing from the read until the client acknowledges it.
 */
package unnamed;

import android.os.SystemClock;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.collections.ArrayDeque;
import kotlin.collections.ArraysKt;

public final class TcpConnection extends ConnectionBase {
    // Connection states
    private static final int NEW = 0;
    private static final int CONNECTING = 1;
    private static final int SYN_RECV = 2;
    private static final int ESTABLISHED = 3;
    private static final int CLOSED = 4;

    // TCP header flags
    private static final int FLAG_FIN = 1;
    private static final int FLAG_SYN = 2;
    private static final int FLAG_RST = 4;
    private static final int FLAG_PSH = 8;
    private static final int FLAG_ACK = 16;

    // Upper bound for client data queued towards the channel
    private static final int PENDING_LIMIT = 262144;

    public final FirewallEngine owner;
    public final int mss;

    // State machine: 0=NEW (awaiting verdict),1=CONNECTING,2=SYN_RECV,3=ESTABLISHED,4=CLOSED
    public int state;

    // SEQ space
    public final int initialSeq;
    /**
     * Also the sequence number of the byte at recvRing.head, so seq - sendBase is an offset into
     * the ring.
     */
    public int sendBase;      // oldest unacked byte
    public int nextSeq;       // next byte to send
    public int recvNext;      // next byte we expect from client
    /**
     * Counts pure ACKs that repeat sendBase while data is in flight; reset whenever an ACK makes
     * progress.
     */
    public int dupAckCount;
    public int peerWindow;     // remote's advertised receive window (from ACK packets)

    // Client data waiting to be written to the channel
    public final ArrayDeque sendQueue;    // queued bytes awaiting chan.write
    /**
     * Client payload accepted into sendQueue but not yet written to the channel; raised in
     * handlePacket, lowered in flushSendQueue.
     */
    public int pendingBytes;

    // Retransmission
    public long retransmitAt;      // 0 = not armed
    /**
     * Reset to 1000 on every progressing ACK and doubled per timeout in onTick, up to 16000.
     */
    public long rto = 1000;        // ms
    public int retryCount;

    public final long createdAt;
    /**
     * Set by close and checked with state so teardown runs only once.
     */
    public long closedAt;

    // Peer FIN state
    public boolean remoteFin;      // did client FIN?
    public boolean outputShutdown; // did we shutdownOutput() yet?
    public boolean peerClosed;     // did the channel reach end of stream?

    // Our FIN state
    public boolean localFinSent;
    public boolean finAcked;
    /**
     * Sequence number taken by our FIN; an ACK of finSeq + 1 marks it acknowledged.
     */
    public int finSeq;

    public SocketChannel channel;
    public SelectionKey key;

    // Dynamic transmit ring buffer — allocated only on handshake ACK
    public RingBuffer recvRing;

    /**
     * Holds one outgoing segment's payload; sendData copies at most mss bytes into it.
     */
    public final byte[] scratch;

    public TcpConnection(FirewallEngine engine,Destination destination, int clientIsn, int clientMss, int peerWinSize) {
        super(engine,destination);
        this.owner = engine;

        this.peerWindow = peerWinSize;

        // Our initial sequence number comes from the engine's random source. nextSeq moves to
        // initialSeq + 1 once the SYN-ACK goes out, and sendBase follows when the client
        // acknowledges it.
        this.initialSeq = owner.random.nextInt();
        this.sendBase = initialSeq;
        this.nextSeq = initialSeq;
        // The client's SYN consumes one sequence number, so the first data byte expected is
        // clientIsn + 1.
        this.recvNext = clientIsn + 1;
        // A non-positive client MSS defaults to 536, and the result is capped at 1500 minus IP and
        // TCP headers: 1460 for a 4-byte IPv4 address, 1440 otherwise. For example, a client MSS
        // of 8960 over IPv4 becomes 1460.
        this.mss = Math.min(clientMss <= 0 ? 536 : clientMss, 1500 - (destination.srcAddress.length == 4 ? 40 : 60));

        this.sendQueue = new ArrayDeque();
        this.rto = 1000;
        this.createdAt = SystemClock.elapsedRealtime();
        this.scratch = new byte[65536];
    }

    @Override
    public final void applyVerdict(Verdict verdict) {
        Selector selector = owner.selector;
        Destination dest = this.destination;
        // Any action other than ALLOW answers the client's SYN with RST|ACK and drops the session
        // entry; no channel is opened and state stays NEW.
        if (verdict.action != Action.ALLOW) {
            sendControl(FLAG_RST | FLAG_ACK, 0);
            unregister();
            return;
        }
        allowed = true;
        try {
            SocketChannel chan = SocketChannel.open();
            channel = chan;
            chan.configureBlocking(false);
            chan.socket().setTcpNoDelay(true);
            state = CONNECTING;
            // A non-blocking connect normally returns false and completes later through OP_CONNECT
            // in onSelected.
            if (chan.connect(new InetSocketAddress(InetAddress.getByAddress(dest.dstAddress), dest.dstPort))) {
                // Connected immediately, answer the client's SYN right away
                key = chan.register(selector, 0, this);
                state = SYN_RECV;
                // The SYN-ACK occupies one sequence number, so our data starts at initialSeq + 1.
                nextSeq = initialSeq + 1;
                sendSyn();
                updateInterestOps();
                return;
            }
            key = chan.register(selector, SelectionKey.OP_CONNECT, this);
        } catch (IOException e) {
            // Failures opening or connecting, such as an address array of illegal length, end in
            // an RST to the client through abort.
            abort();
        }
    }

    @Override 
    public final void onTick(long now) {
        switch (state) {
            case CONNECTING:
                // A connect still pending after 20 s is abandoned with an RST.
                if (now - createdAt > 20_000) {
                    abort();
                    return;
                }
                break;
            case SYN_RECV:
            case ESTABLISHED:
                // Each expiry doubles the timeout up to 16 s (2, 4, 8, 16, 16... seconds). The
                // ninth consecutive expiry without a progressing ACK aborts instead of
                // retransmitting.
                if (retransmitAt != 0 && now >= retransmitAt) {
                    if (++retryCount > 8) {
                        abort();
                        return;
                    }
                    rto = Math.min(rto * 2, 16_000L);
                    retransmitAt = now + rto;
                    retransmit();
                }
                // Once the client has sent FIN or the server has closed, 60 s of silence aborts
                // the session; otherwise the limit is two hours.
                long idleLimit = (remoteFin || peerClosed) ? 60_000L : 2 * 60 * 60_000L;
                if (now - lastActivity > idleLimit) {
                    abort();
                    return;
                }
                break;
            case CLOSED: break;
            default: // NEW: drop the entry if no verdict arrived in time
                if (now - createdAt > 15_000) {
                    // Unlike abort, this sends nothing to the client and leaves state NEW.
                    unregister();
                }
                break;
        }
    }

    @Override 
    public final void handlePacket(PacketInfo packetInfo) {
        lastActivity = SystemClock.elapsedRealtime();

        // A client reset tears the session down without a reply.
        if (packetInfo.hasFlag(FLAG_RST)) {
            close();
            return;
        }

        // A repeated client SYN means our SYN-ACK was lost, so it is resent in SYN_RECV; SYN
        // segments are otherwise ignored.
        if (packetInfo.hasFlag(FLAG_SYN)) {
            if (state==SYN_RECV) {
                sendSyn();
            }
            return;
        }

        if (state==NEW || state==CONNECTING || state==CLOSED) return;
        if (!packetInfo.hasFlag(FLAG_ACK)) return;

        if (state==SYN_RECV) {
            // The handshake ACK must acknowledge exactly our SYN. Anything else gets an RST whose
            // sequence is the received ack, and the session ends.
            if (packetInfo.ack != initialSeq + 1) {
                sendControl(FLAG_RST, packetInfo.ack);
                close();
                return;
            }
            sendBase = packetInfo.ack;
            state = ESTABLISHED;
            // The ring is created only here, so readFromChannel and sendPendingData do nothing
            // before the handshake completes.
            recvRing = new RingBuffer();
            retransmitAt = 0;
            retryCount = 0;
            rto = 1000;
        }

        // Taken raw from the segment; it limits how much unacknowledged data sendPendingData keeps
        // in flight.
        peerWindow = packetInfo.window;

        // The differences are int subtractions, so sequence wraparound still works. Only an ack
        // moving sendBase forward by 1 to inFlight bytes counts as progress; older or future acks
        // do not.
        int acked = packetInfo.ack - sendBase;
        int inFlight = nextSeq - sendBase;
        if (acked > 0 && acked <= inFlight) {
            // If this ACK covers our FIN, don't trim the FIN byte from the buffer
            boolean coversFin = localFinSent && packetInfo.ack == finSeq + 1;
            // A FIN takes a sequence number but no ring byte. Example: sendBase 100 plus 50 data
            // bytes and a FIN give finSeq 150 and nextSeq 151; an ack of 151 gives acked 51 but
            // drops only 50 ring bytes.
            int trimCount = coversFin ? acked - 1 : acked;
            if (coversFin) finAcked = true;

            RingBuffer ring = recvRing;
            if (ring != null) {
                // Dropping acknowledged bytes keeps the ring head at sendBase.
                int toDrop = Math.min(trimCount, ring.count);
                ring.head = (ring.head + toDrop) % ((byte[]) ring.data).length;
                ring.count -= toDrop;
            }

            sendBase = packetInfo.ack;
            retryCount = 0;
            rto = 1000;
            dupAckCount = 0;

            // The timer stays armed only while something is unacknowledged.
            if (nextSeq != sendBase) {
                retransmitAt = SystemClock.elapsedRealtime() + rto;
            } else {
                retransmitAt = 0;
            }
        } else if (acked == 0 && inFlight > 0 && packetInfo.payloadLength == 0 && !packetInfo.hasFlag(FLAG_FIN)) {
            dupAckCount++;
            if (dupAckCount == 3) retransmit();
        }

        boolean needAck = false;

        if (packetInfo.payloadLength > 0) {
            // Only a segment that starts at or before recvNext and reaches past it is accepted,
            // with the already-received prefix skipped. Example: recvNext 1000, seq 990 and 30
            // bytes give seqDelta -10, copy bytes 10..29 and move recvNext to 1020. Segments
            // starting beyond recvNext are dropped.
            int seqDelta          = packetInfo.seq - recvNext;
            int startInWindow     = seqDelta;
            int endInWindow       = seqDelta + packetInfo.payloadLength;
            if (startInWindow <= 0 && endInWindow > 0 && !remoteFin) {
                int skipStart     = -startInWindow;
                int payloadLength = startInWindow + packetInfo.payloadLength;
                // Over PENDING_LIMIT the data is dropped and recvNext stays put, so the ACK below
                // makes the client send it again.
                if (pendingBytes + payloadLength <= PENDING_LIMIT) {
                    sendQueue.addLast(ByteBuffer.wrap(
                            ArraysKt.copyOfRange(packetInfo.buffer,packetInfo.payloadOffset + skipStart, packetInfo.payloadOffset + packetInfo.payloadLength)));
                    pendingBytes += payloadLength;
                    recvNext     += payloadLength;
                }
            }
            // Every payload segment is acknowledged, duplicates and dropped ones included, so the
            // client learns the current recvNext and window.
            needAck = true;
        }

        if (packetInfo.hasFlag(FLAG_FIN) && !remoteFin) {
            // A FIN counts only when it directly follows all received data. It takes one sequence
            // number, hence recvNext++.
            if (packetInfo.seq + packetInfo.payloadLength == recvNext) {
                remoteFin = true;
                recvNext++;
                needAck = true;
            }
        }

        if (needAck) sendControl(FLAG_ACK, nextSeq);

        // Flush queued data to the socket channel
        flushSendQueue();

        // Send buffered channel data to the client
        sendPendingData();

        // Both directions are finished
        if (remoteFin && localFinSent && finAcked && sendQueue.isEmpty()) {
            close();
        }
    }

    @Override 
    public final void onSelected(SelectionKey key) {
        lastActivity = SystemClock.elapsedRealtime();
        SocketChannel chan = channel;
        if (chan == null) return;

        try {
            if (key.isConnectable()) {
                // finishConnect throws on a refused or failed connection, and the catch turns that
                // into an RST.
                chan.finishConnect();
                state = SYN_RECV;
                nextSeq = initialSeq + 1;
                sendSyn();
                updateInterestOps();
                return;
            }
            if (key.isWritable()) flushSendQueue();
            // flushSendQueue may abort and cancel the key. Readiness is tested again only if the
            // key is valid, because a cancelled key throws on isReadable.
            if (key.isValid() && key.isReadable()) {
                readFromChannel(chan);
            }
        } catch (IOException e) {
            abort();
        }
    }

    @Override 
    public final void abort() {
        if (state==CLOSED) return;
        // Before the SYN-ACK no sequence number has been used, so the reset carries 0; afterwards
        // it carries nextSeq.
        if (state==NEW || state==CONNECTING) {
            sendControl(FLAG_RST | FLAG_ACK, 0);
        } else {
            sendControl(FLAG_RST | FLAG_ACK, nextSeq);
        }
        close();
    }

    @Override 
    public final void close() {
        // Repeated calls stop here once closedAt has been set.
        if (state==CLOSED && closedAt != 0) return;
        state = CLOSED;
        closedAt = SystemClock.elapsedRealtime();
        try {
            // Errors while cancelling or closing are caught and discarded, so teardown still
            // reaches unregister.
            var k = key;
            if (k != null) k.cancel();
        } catch (Throwable t) {
            ResultKt.createFailure(t);
        }

        try {
            var c = channel;
            if (c != null) {
                c.close();
            }
        } catch (Throwable t) {
            ResultKt.createFailure(t);
        }

        recvRing = null; // let GC reclaim the buffer
        sendQueue.clear();
        unregister();
    }

    //  CHANNEL HELPERS
    public final void flushSendQueue() {
        ArrayDeque queue = sendQueue;
        SocketChannel chan   = channel;
        // Client data stays queued until the handshake is done and the channel exists.
        if (chan == null || state != ESTABLISHED) return;
        try {
            while (!queue.isEmpty()) {
                ByteBuffer buf = (ByteBuffer) queue.first();
                int wrote = chan.write(buf);
                // Each written byte reopens the advertised receive window by one.
                pendingBytes -= wrote;
                countBytes(wrote);
                // A partial write means the socket buffer is full; the rest stays queued, and
                // updateInterestOps requests OP_WRITE to resume.
                if (buf.hasRemaining()) break;
                queue.removeFirst();
            }
            // Once the client has sent FIN and all its data is written, the channel is half-closed
            // toward the server, at most once.
            if (queue.isEmpty() && remoteFin && !outputShutdown) {
                outputShutdown = true;
                chan.shutdownOutput();
            }
        } catch (IOException e) {
            abort();
            return;
        }
        updateInterestOps();
    }

    // Build and send a data segment from the recv ring buffer at the given offset
    public final void sendData(int offset, int len, int seq) {
        // offset counts from the ring head, which holds sequence sendBase, so offset 0 with seq
        // sendBase resends the oldest unacknowledged data.
        RingBuffer ring = Objects.requireNonNull(recvRing);
        byte[] ringData = (byte[]) ring.data;
        int readPos = (ring.head + offset) % ringData.length;
        int dstPos = 0;
        // Copy out of the ring, wrapping around at the end of the array
        for (int remaining = len; remaining > 0; ) {
            // Example: with an 8-byte array, readPos 6 and len 4, this copies bytes 6..7 and then
            // bytes 0..1.
            int chunk = Math.min(remaining, ringData.length - readPos);
            System.arraycopy(ringData, readPos, scratch, dstPos, chunk);
            readPos = (readPos + chunk) % ringData.length;
            dstPos += chunk;
            remaining -= chunk;
        }

        // The window is the room left under PENDING_LIMIT, clamped to 16 bits. For example, 200000
        // pending bytes give 62144, and going over the limit gives 0.
        int receiveWindow = PENDING_LIMIT - pendingBytes;
        if (receiveWindow > 0xFFFF) receiveWindow = 0xFFFF;
        if (receiveWindow < 0) receiveWindow = 0;

        Destination dest = this.destination;
        var bytes = PacketBuilder.buildPacket(dest.dstAddress, dest.dstPort,dest.srcAddress, dest.srcPort, seq, recvNext,
                FLAG_PSH | FLAG_ACK, receiveWindow,scratch,len,0, 2048);
        owner.writeToTun(bytes);
    }

    /**
     * Sends a segment without payload, with the given flags and sequence, acknowledging recvNext
     * and advertising the same clamped window as sendData.
     */
    public final void sendControl(int flags, int seq) {
        Destination dest = this.destination;
        var bytes =  PacketBuilder.buildPacket(dest.dstAddress,dest.dstPort,dest.srcAddress,dest.srcPort,seq,
                recvNext,flags,Math.max(0,Math.min(0xFFFF, PENDING_LIMIT - pendingBytes)),null,0,0, 3840);
        owner.writeToTun(bytes);
    }

    /**
     * Sends the SYN-ACK from initialSeq with the same header-adjusted ceiling used for mss, then
     * arms the retransmission timer at the current rto.
     */
    public final void sendSyn() {
        Destination dest = this.destination;
        var bytes =  PacketBuilder.buildPacket(dest.dstAddress,dest.dstPort,dest.srcAddress,dest.srcPort, initialSeq,
                recvNext,FLAG_SYN | FLAG_ACK,Math.max(0,Math.min(0xFFFF, PENDING_LIMIT - pendingBytes)),
                null,0, 1500 - (dest.srcAddress.length == 4 ? 40 : 60), 1792);

        owner.writeToTun(bytes);
        retransmitAt = SystemClock.elapsedRealtime() + rto;
    }

    public final void sendPendingData() {
        RingBuffer ring = recvRing;
        if (ring == null || state!=ESTABLISHED) return;

        // No data may follow our FIN, so sending stops once it is out.
        while (!localFinSent) {
            // Bytes already in flight; this is also the ring offset of the first unsent byte.
            int toSend = nextSeq - sendBase;
            int available = ring.count  - toSend;
            // In-flight plus new data stays within the peer's window. With window 4000 and 3000 in
            // flight, at most 1000 more bytes go out, in mss-sized segments.
            int allowed = peerWindow - toSend;
            if (available <= 0 || allowed <= 0) break;

            int chunkSize = Math.min(mss, Math.min(available, allowed));
            sendData(toSend, chunkSize, nextSeq);
            nextSeq += chunkSize;

            if (retransmitAt == 0) {
                retransmitAt = SystemClock.elapsedRealtime() + rto;
            }
        }

        // Server EOF becomes our FIN only after every ring byte has been sent; the FIN takes one
        // sequence number, so nextSeq moves past finSeq.
        if (peerClosed && !localFinSent) {
            RingBuffer rb2 = recvRing;
            if (rb2.count == nextSeq - sendBase) {
                localFinSent = true;
                finSeq = nextSeq;
                sendControl(FLAG_FIN | FLAG_ACK, finSeq);
                nextSeq++;
                if (retransmitAt == 0) retransmitAt = SystemClock.elapsedRealtime() + rto;
            }
        }


        updateInterestOps();
    }

    public final void readFromChannel(SocketChannel chan) throws IOException {
        ByteBuffer buf = owner.packetBuffer;
        RingBuffer ring = recvRing;
        if (ring == null) return;

        // Reads no more than the ring can hold, so stored bytes are never overwritten before the
        // client acknowledges them.
        int freeSpace = ((byte[])ring.data).length - ring.count;
        if (freeSpace <= 0) return;

        // The engine's packet buffer is only a temporary here; its bytes are copied into the ring
        // before returning, and buf.array() needs it to be array-backed.
        buf.clear();
        buf.limit(Math.min(freeSpace, buf.capacity()));
        int n = chan.read(buf);
        // End of stream only sets peerClosed; sendPendingData sends the FIN once the ring has been
        // fully sent.
        if (n < 0) {
            peerClosed = true;
        } else if (n > 0) {
            byte[] data = buf.array();
            byte[] ringData = (byte[])ring.data;
            // New bytes go right after the last stored byte and wrap to the start of the array.
            int writePos = (ring.head + ring.count) % ringData.length;
            int srcPos = 0;
            // Append to the ring, wrapping around at the end of the array
            for (int remaining = n; remaining > 0; ) {
                int chunk = Math.min(remaining, ringData.length - writePos);
                System.arraycopy(data, srcPos, ringData, writePos, chunk);
                writePos = (writePos + chunk) % ringData.length;
                srcPos += chunk;
                remaining -= chunk;
            }
            ring.count += n;
            countBytes(n);
        }

        sendPendingData();

        if (remoteFin && localFinSent && finAcked && sendQueue.isEmpty()) {
            close();
        }
    }

    public final void retransmit() {
        if (state==SYN_RECV) {
            sendSyn();
        } else if (state==ESTABLISHED) {
            int inFlight = nextSeq - sendBase;
            // An unacknowledged FIN holds the last in-flight sequence number but no ring byte, so
            // it is left out of the data count.
            int unacked = inFlight - (localFinSent && !finAcked ? 1 : 0);
            if (unacked > 0) {
                // Each call resends one segment at most, starting at sendBase.
                sendData(0, Math.min(mss, unacked), sendBase);
            } else if (localFinSent && !finAcked) {
                sendControl(FLAG_FIN | FLAG_ACK, finSeq);
            }
        }
    }

    public final void updateInterestOps() {
        var k = key;
        if (k == null || !k.isValid()) return;
        int ops = 0;
        // SYN_RECV and CLOSED keep no interest ops.
        if (state==CONNECTING) {
            ops = SelectionKey.OP_CONNECT;
        } else if (state==ESTABLISHED) {
            // Reading pauses once the server has closed or the ring is full, which holds back the
            // server until the client acknowledges data.
            if (!peerClosed) {
                RingBuffer ring = recvRing;
                int freeSpace = ring != null ? ((byte[])ring.data).length - ring.count : 0;
                if (freeSpace > 0) {
                    ops |= SelectionKey.OP_READ;
                }
            }
            if (!sendQueue.isEmpty()) ops |= SelectionKey.OP_WRITE;
        }
        if ( k.interestOps() == ops) return;
        k.interestOps(ops);
    }

    public final void unregister() {
        // The entry is removed only while it still maps to this object, so a newer session for the
        // same destination is kept.
        if (owner.sessions.get(destination) == this) {
            owner.sessions.remove(destination);
        }
    }
}
