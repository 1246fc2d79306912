/*
 * Parses raw IP packets read from a tun device (IPv4 or IPv6, carrying TCP or UDP) and routes each
 * one to a per-flow session in the sessions map, keyed by a Destination five-tuple. A new UDP
 * flow, or a TCP SYN without ACK, creates a session and passes it to dispatchSession. That method
 * lets matching DNS traffic through at once and otherwise queues a DispatchTask on a single-thread
 * executor. TCP segments for unknown flows are answered with a reset through writeToTun.
 * evaluateNetwork turns per-session UDP byte counts into rates, feeds them and a snapshot of
 * byteCounts into the StatsTracker state machine, and then clears byteCounts.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.Selector;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FirewallEngine {
    public final ParcelFileDescriptor tunFd;
    public final ConnectivityManager connectivityManager;
    public final DnsResolver dnsResolver;
    public final StatsTracker trafficMonitor;
    public volatile NetworkType networkType;
    /**
     * Host strings compared against a DNS destination's address; it starts empty, so no port-53
     * flow is bypassed until it is assigned.
     */
    public volatile Set allowedHosts;
    public final Selector selector;
    public final ConcurrentLinkedQueue<byte[]> pendingSessions;
    public final AtomicInteger sessionCounter;
    public final ConcurrentLinkedQueue<Function0> outgoingQueue;
    public final ExecutorService executor;
    /**
     * Plain HashMap keyed by source address, protocol, destination address and both ports; no
     * locking is done on it here.
     */
    public final HashMap<Destination, ConnectionBase> sessions;
    public final SecureRandom random;
    /**
     * 65536 bytes covers the largest length a 16-bit IP length field can express.
     */
    public final ByteBuffer packetBuffer;
    /**
     * Read by evaluateNetwork as package name to Long byte count, then cleared there, so its
     * counts cover one evaluation interval.
     */
    public final HashMap byteCounts;
    public Thread readerThread;
    public Thread writerThread;
    public volatile boolean running;
    public long totalBytes;
    public long totalDurationMillis;

    public FirewallEngine(ParcelFileDescriptor tunFd, ConnectivityManager cm, DnsResolver dns, StatsTracker matches) throws IOException {
        Intrinsics.checkNotNullParameter(cm, "cm");
        Intrinsics.checkNotNullParameter(dns, "dns");
        Intrinsics.checkNotNullParameter(matches, "matches");
        this.tunFd = tunFd;
        this.connectivityManager = cm;
        this.dnsResolver = dns;
        this.trafficMonitor = matches;
        // Stays WIFI until something assigns it; each dispatch and log entry reads the value
        // current at that moment.
        this.networkType = NetworkType.WIFI;
        this.allowedHosts = EmptySet.INSTANCE;
        Selector selectorOpen = Selector.open();
        Intrinsics.checkNotNullExpressionValue(selectorOpen, "open(...)");
        this.selector = selectorOpen;
        this.pendingSessions = new ConcurrentLinkedQueue();
        this.sessionCounter = new AtomicInteger(0);
        this.outgoingQueue = new ConcurrentLinkedQueue();
        // A single worker runs DispatchTasks one at a time, in submission order.
        this.executor = Executors.newSingleThreadExecutor(new WorkerThreadFactory(0));
        this.sessions = new HashMap();
        this.random = new SecureRandom();
        ByteBuffer byteBufferAllocate = ByteBuffer.allocate(65536);
        Intrinsics.checkNotNullExpressionValue(byteBufferAllocate, "allocate(...)");
        this.packetBuffer = byteBufferAllocate;
        this.byteCounts = new HashMap();
    }

    public final void dispatchSession(ConnectionBase session) {
        Destination destination = session.destination;
        int port = destination.dstPort;
        // Port 853 is bypassed for any host; port 53 is bypassed only when the destination's host
        // string is in allowedHosts. Any other port, or port 53 to a host not in the set, goes to
        // a DispatchTask.
        if (port != 853 && (port != 53 || !this.allowedHosts.contains(AddressUtils.toHostString(destination.dstAddress)))) {
            Destination target = session.destination;
            // Captured now, so the task uses the network type in effect when the flow appeared,
            // even if the volatile field changes before it runs.
            NetworkType networkType = this.networkType;
            this.executor.execute(new DispatchTask(this, target, networkType, session, 1));
            return;
        }
        // DNS traffic is let through without a lookup
        session.bypassed = true;
        session.packageName = "";
        // The verdict is applied synchronously on this thread with rule id 0 instead of going
        // through the executor.
        Verdict verdict = new Verdict(Action.ALLOW, DecisionReason.DNS, 0L);
        session.applyVerdict(verdict);
    }

    /**
     * Validates the headers into a PacketInfo, or leaves it null so the packet is dropped; a valid
     * packet goes to its existing session, opens a new one, or triggers a TCP reset.
     */
    public final void parsePacket(byte[] bytes) {
        int total = bytes.length;
        PacketInfo packetInfo;
        parsed: {
            // Fewer than 20 bytes cannot hold even a minimal IPv4 header.
            if (total >= 20) {
                packetInfo = new PacketInfo(bytes);
                int mss = 0;
                byte first = bytes[0];
                int version = (first & 0xff) >>> 4;
                invalid: {
                    int packetEnd;
                    int offset;
                    if (version != 4) {
                        // IPv6 needs its full 40-byte fixed header.
                        if (version != 6 || total < 40) {
                            packetInfo = null;
                            break parsed;
                        }
                        // The payload length field at bytes 4-5 excludes the fixed header, so 40
                        // is added; a payload length of 60 gives packetEnd 100.
                        packetEnd = CloseablesKt.readUnsignedShort(4, bytes) + 40;
                        // Bytes past packetEnd are ignored, but a length claiming more bytes than
                        // were read rejects the packet.
                        if (packetEnd > total) {
                            packetInfo = null;
                            break parsed;
                        }
                        int nextHeader = bytes[6] & 0xff;
                        offset = 40;
                        // Skip hop-by-hop, routing and destination options headers
                        while (nextHeader == 0 || nextHeader == 43 || nextHeader == 60) {
                            // Rejects a chain whose next extension header would run past the
                            // packet end.
                            if (offset + 8 > packetEnd) {
                                break invalid;
                            }
                            nextHeader = bytes[offset] & 0xff;
                            // The length byte counts 8-octet units beyond the first 8, so a value
                            // of 0 skips 8 bytes and a value of 2 skips 24.
                            offset = ((bytes[offset + 1] & 0xff) + 1) * 8 + offset;
                        }
                        packetInfo.protocol = nextHeader;
                        packetInfo.srcAddress = ArraysKt.copyOfRange(bytes, 8, 24);
                        packetInfo.dstAddress = ArraysKt.copyOfRange(bytes, 24, 40);
                    } else {
                        // The low nibble is the header length in 32-bit words; 5 gives 20 bytes
                        // and 15 the maximum of 60.
                        offset = (first & 0xf) * 4;
                        packetEnd = CloseablesKt.readUnsignedShort(2, bytes);
                        // The header must be at least 20 bytes and fit inside the total length,
                        // and the total length must fit inside what was read.
                        if (offset < 20 || packetEnd < offset || packetEnd > total) {
                            break invalid;
                        }
                        // Bytes 6-7 hold the flags and the fragment offset.
                        int fragment = CloseablesKt.readUnsignedShort(6, bytes);
                        // Fragmented packets are not handled
                        if ((fragment & 0x2000) != 0 || (fragment & 0x1fff) != 0) {
                            break invalid;
                        }
                        packetInfo.protocol = bytes[9] & 0xff;
                        packetInfo.srcAddress = ArraysKt.copyOfRange(bytes, 12, 16);
                        packetInfo.dstAddress = ArraysKt.copyOfRange(bytes, 16, 20);
                    }
                    int protocol = packetInfo.protocol;
                    // Protocol 6 is TCP and 17 is UDP; any other protocol falls through to the
                    // null result below.
                    if (protocol != 6) {
                        if (protocol == 17) {
                            // The UDP header is 8 bytes, so the payload starts right after it.
                            int payloadStart = offset + 8;
                            if (payloadStart <= packetEnd) {
                                packetInfo.srcPort = CloseablesKt.readUnsignedShort(offset, bytes);
                                packetInfo.dstPort = CloseablesKt.readUnsignedShort(offset + 2, bytes);
                                packetInfo.payloadOffset = payloadStart;
                                // The UDP length field includes its 8-byte header and is clamped
                                // to the bytes actually present; a field of 28 with 20 bytes left
                                // gives 20, and a field below 8 gives a negative length and
                                // rejects the packet.
                                if ((packetInfo.payloadLength = Math.min(CloseablesKt.readUnsignedShort(offset + 4, bytes) - 8, packetEnd - packetInfo.payloadOffset)) >= 0) {
                                    break parsed;
                                }
                            }
                        }
                    } else {
                        // The first option byte follows the 20-byte fixed TCP header.
                        int option = offset + 20;
                        if (option <= packetEnd) {
                            // The data-offset nibble is in 32-bit words; a value of 8 gives a
                            // 32-byte header, leaving 12 option bytes.
                            int headerLength = ((bytes[offset + 12] & 0xff) >>> 4) * 4;
                            if (headerLength >= 20) {
                                int payloadStart = headerLength + offset;
                                if (payloadStart <= packetEnd) {
                                    packetInfo.srcPort = CloseablesKt.readUnsignedShort(offset, bytes);
                                    packetInfo.dstPort = CloseablesKt.readUnsignedShort(offset + 2, bytes);
                                    packetInfo.seq = CloseablesKt.readInt(offset + 4, bytes);
                                    packetInfo.ack = CloseablesKt.readInt(offset + 8, bytes);
                                    // Keeps the six classic flag bits: 1 FIN, 2 SYN, 4 RST, 16
                                    // ACK, as tested below.
                                    packetInfo.flags = bytes[offset + 13] & 0x3f;
                                    packetInfo.window = CloseablesKt.readUnsignedShort(offset + 14, bytes);
                                    packetInfo.payloadOffset = payloadStart;
                                    packetInfo.payloadLength = packetEnd - payloadStart;
                                    if (packetInfo.hasFlag(2)) {
                                        // Read the MSS option of a SYN segment
                                        while (option < payloadStart) {
                                            // Kind 0 ends the option list and kind 1 is a
                                            // single-byte padding option with no length byte.
                                            int kind = bytes[option] & 0xff;
                                            if (kind == 0) {
                                                break;
                                            }
                                            if (kind == 1) {
                                                option++;
                                                continue;
                                            }
                                            int lengthIndex = option + 1;
                                            if (lengthIndex >= payloadStart) {
                                                break;
                                            }
                                            int length = bytes[lengthIndex] & 0xff;
                                            // A length below 2 would not move past the option, so
                                            // the scan stops.
                                            if (length < 2) {
                                                break;
                                            }
                                            // The MSS option is kind 2, length 4, with the value
                                            // in the next two bytes; the scan stops at the first
                                            // one found.
                                            if (kind == 2 && length == 4 && option + 3 < payloadStart) {
                                                mss = CloseablesKt.readUnsignedShort(option + 2, bytes);
                                                break;
                                            }
                                            option += length;
                                        }
                                        // Stays 0 when the SYN carries no readable MSS option.
                                        packetInfo.mss = mss;
                                    }
                                    break parsed;
                                }
                            }
                        }
                    }
                }
                // Reached after any break out of the invalid block, and also for TCP or UDP
                // headers that do not fit and for unsupported protocols.
                packetInfo = null;
            } else {
                packetInfo = null;
            }
        }
        if (packetInfo != null) {
            int protocol = packetInfo.protocol;
            byte[] src = packetInfo.srcAddress;
            if (src == null) {
                Intrinsics.throwUninitializedPropertyAccessException("src");
                throw null;
            }
            int srcPort = packetInfo.srcPort;
            byte[] dst = packetInfo.dstAddress;
            if (dst == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dst");
                throw null;
            }
            int dstPort = packetInfo.dstPort;
            // The key keeps the packet's own orientation, with the local side as source, so later
            // packets of the same flow find the same entry.
            Destination destination = new Destination(src, protocol, dst, srcPort, dstPort);
            HashMap map = this.sessions;
            ConnectionBase connectionBase = (ConnectionBase) map.get(destination);
            if (connectionBase != null) {
                connectionBase.handlePacket(packetInfo);
                return;
            }
            int sessionProtocol = packetInfo.protocol;
            if (sessionProtocol != 6) {
                if (sessionProtocol == 17) {
                    // The new session is stored and receives this first datagram before
                    // dispatchSession applies or queues its verdict.
                    UdpSession udpSession = new UdpSession(this, destination);
                    map.put(destination, udpSession);
                    udpSession.handlePacket(packetInfo);
                    dispatchSession(udpSession);
                    return;
                }
            } else if (!packetInfo.hasFlag(4)) {
                // Only a SYN without ACK opens a connection; the client's initial sequence number,
                // MSS and window seed the new TcpConnection.
                if (packetInfo.hasFlag(2) && !packetInfo.hasFlag(16)) {
                    int seqNumber = packetInfo.seq;
                    int mss = packetInfo.mss;
                    int windowSize = packetInfo.window;
                    TcpConnection tcpConnection = new TcpConnection(this, destination, seqNumber, mss, windowSize);
                    map.put(destination, tcpConnection);
                    dispatchSession(tcpConnection);
                    return;
                }
                // Segments of unknown connections are answered with a reset
                byte[] reset;
                // If the stray segment carries an ACK, the reset uses that ack number as its own
                // sequence number and sets only RST (4).
                if (packetInfo.hasFlag(16)) {
                    byte[] bArr = packetInfo.dstAddress;
                    if (bArr == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dst");
                        throw null;
                    }
                    int i13 = packetInfo.dstPort;
                    byte[] bArr2 = packetInfo.srcAddress;
                    if (bArr2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("src");
                        throw null;
                    }
                    // Addresses and ports are swapped so the reset goes back to the sender.
                    reset = PacketBuilder.buildPacket(bArr, i13, bArr2, packetInfo.srcPort, packetInfo.ack, 0, 4, 0, null, 0, 0, 3840);
                } else {
                    // Otherwise RST|ACK (4 + 16 = 20) is sent, acknowledging everything the
                    // segment occupied: seq 1000 with 50 payload bytes and FIN set gives ack 1051,
                    // and SYN adds one more.
                    int i14 = (packetInfo.hasFlag(2) ? 1 : 0) + packetInfo.seq + packetInfo.payloadLength;
                    int i15 = (packetInfo.hasFlag(1) ? 1 : 0) + i14;
                    byte[] bArr3 = packetInfo.dstAddress;
                    if (bArr3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dst");
                        throw null;
                    }
                    int i16 = packetInfo.dstPort;
                    byte[] bArr4 = packetInfo.srcAddress;
                    if (bArr4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("src");
                        throw null;
                    }
                    reset = PacketBuilder.buildPacket(bArr3, i16, bArr4, packetInfo.srcPort, 0, i15, 20, 0, null, 0, 0, 3840);
                }
                writeToTun(reset);
            }
        }
    }

    /**
     * Queues one ConnectionLog in FirewallRepository.resultQueue; start and end timestamps are the
     * same instant, and the allowed flag is true exactly when the action is ALLOW.
     */
    public final void logConnection(ConnectionBase session, Verdict result) {
        long timestampMillis = System.currentTimeMillis();
        Context context = FirewallRepository.appContext;
        ConnectionLog connectionLog = new ConnectionLog(
                0L, timestampMillis, timestampMillis, session.packageName, session.uid,
                AddressUtils.toHostString(session.destination.dstAddress), session.appLabel, session.destination.dstPort,
                session.destination.protocol, result.action == Action.ALLOW, result.category, this.networkType,
                1, result.ruleId
        );
        FirewallRepository.resultQueue.add(connectionLog);
    }

    /**
     * Asks the platform which uid owns the local-to-remote socket pair. Any exception yields -1,
     * for example UnknownHostException from an address of invalid length or a SecurityException
     * from the platform.
     */
    public final int lookupOwnerUid(Destination destination) {
        try {
            return this.connectivityManager.getConnectionOwnerUid(destination.protocol, new InetSocketAddress(InetAddress.getByAddress(destination.srcAddress), destination.srcPort), new InetSocketAddress(InetAddress.getByAddress(destination.dstAddress), destination.dstPort));
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * intervalMillis must be nonzero whenever a tracked session has pending bytes, because it
     * divides the byte count. All tracker state changes happen under the tracker's monitor, and
     * byteCounts is cleared afterwards on every path.
     */
    public final void evaluateNetwork(long intervalMillis) {
        Collection collection = this.sessions.values();
        Intrinsics.checkNotNullExpressionValue(collection, "<get-values>(...)");
        ArrayList stats = new ArrayList();
        for (Object obj : collection) {
            ConnectionBase connectionBase = (ConnectionBase) obj;
            UidStat uidStat;
            // Only UDP sessions marked tracked, whose package is in TrackedHosts.HOSTS and whose
            // port is not in BlockedPorts.PORTS, contribute a rate.
            if ((connectionBase instanceof UdpSession) && connectionBase.tracked && TrackedHosts.HOSTS.contains(connectionBase.packageName)
                    && !BlockedPorts.PORTS.contains(connectionBase.destination.dstPort)) {
                UdpSession udpSession = (UdpSession) connectionBase;
                int i = udpSession.pendingBytes;
                // Read-and-reset, so each byte is counted in exactly one interval.
                udpSession.pendingBytes = 0;
                if (i != 0) {
                    String str = connectionBase.packageName;
                    String hostString = AddressUtils.toHostString(connectionBase.destination.dstAddress);
                    int i2 = connectionBase.destination.dstPort;
                    String str2 = connectionBase.appLabel;
                    // The rate is bytes per second: 15000 bytes over 5000 ms gives 3.
                    uidStat = new UidStat(str, i2, hostString, (int) ((i * 1000L) / intervalMillis), str2);
                } else {
                    uidStat = null;
                }
            } else {
                uidStat = null;
            }
            if (uidStat != null) {
                stats.add(uidStat);
            }
        }
        StatsTracker statsTracker = this.trafficMonitor;
        long now = System.currentTimeMillis();
        NetworkType networkType = this.networkType;
        // Copied before taking the tracker lock, so the lookups below use a fixed view of this
        // interval's counts.
        Map mapSnapshot = MapsKt.toMap(this.byteCounts);
        evaluated: {
            synchronized (statsTracker) {
                Intrinsics.checkNotNullParameter(networkType, "net");
                // An active app that has gone 300000 ms (5 minutes) without an active tick is
                // dropped before this tick is evaluated.
                if (statsTracker.activeApp != null && now - statsTracker.lastSwitchMillis >= 300000L) {
                    statsTracker.reset();
                }
                // With an active app, this tick updates its activity and stall state; without one,
                // it advances or replaces the candidate.
                ActiveApp activeApp = statsTracker.activeApp;
                if (activeApp != null) {
                    long j3 = statsTracker.activeBytes;
                    Long lValueOf = (Long) mapSnapshot.get(activeApp.packageName);
                    statsTracker.activeBytes = j3 + (lValueOf != null ? lValueOf.longValue() : 0L);
                    ArrayList list = new ArrayList();
                    for (Object next : stats) {
                        if (((UidStat) next).packageName.equals(activeApp.packageName)) {
                            list.add(next);
                        }
                    }
                    // Any stat for the active package refreshes lastTrafficMillis, even when its
                    // rate is below the activity threshold of 3.
                    if (!list.isEmpty()) {
                        statsTracker.lastTrafficMillis = now;
                    }
                    boolean active = false;
                    for (Object next : list) {
                        if (((UidStat) next).rate >= 3) {
                            active = true;
                            break;
                        }
                    }
                    if (active) {
                        // While stalled, the gap since the last active tick is counted as a stall;
                        // otherwise a gap of 3 s or more counts as a long gap.
                        long gap = now - statsTracker.lastSwitchMillis;
                        boolean stalled = statsTracker.stalled;
                        if (stalled) {
                            statsTracker.stallCount++;
                            statsTracker.stallDurationMillis += gap;
                        } else if (gap >= 3000L) {
                            statsTracker.longGapCount++;
                        }
                        // Updated on every active tick, so it works as the time of the last active
                        // tick.
                        statsTracker.lastSwitchMillis = now;
                        if (stalled) {
                            statsTracker.stalled = false;
                            statsTracker.onStallChanged.invoke(Boolean.FALSE);
                        }
                    } else if (now - statsTracker.lastSwitchMillis >= 20000L) {
                        if (now - statsTracker.lastTrafficMillis < 15000L) {
                            statsTracker.reset();
                        } else if (!statsTracker.stalled) {
                            statsTracker.stalled = true;
                            statsTracker.onStallChanged.invoke(Boolean.TRUE);
                        }
                    }
                } else {
                    UidStat uidStat2 = statsTracker.candidate;
                    if (uidStat2 != null) {
                        long j6 = statsTracker.candidateBytes;
                        Long l = (Long) mapSnapshot.get(uidStat2.packageName);
                        statsTracker.candidateBytes = j6 + (l != null ? l.longValue() : 0L);
                        UidStat uidStat4 = null;
                        for (Object next : stats) {
                            UidStat uidStat3 = (UidStat) next;
                            // The candidate's stat this tick must match its package, label and
                            // port.
                            if (uidStat3.packageName.equals(uidStat2.packageName) && Intrinsics.areEqual(uidStat3.appLabel, uidStat2.appLabel) && uidStat3.port == uidStat2.port) {
                                uidStat4 = uidStat3;
                                break;
                            }
                        }
                        if (uidStat4 != null) {
                            int rate = uidStat4.rate;
                            // A rate of 3 or more keeps the candidate alive, and 10 or more also
                            // counts as a strong hit.
                            if (rate >= 3) {
                                statsTracker.lastCandidateMillis = now;
                                if (rate >= 10) {
                                    statsTracker.strongHits++;
                                }
                                // Promotion needs 5 s since the window opened and 3 strong hits; a
                                // candidate chosen at 0 s with hits at 2 s and 5 s is promoted at
                                // the 5 s tick.
                                if (now - statsTracker.windowStartMillis >= 5000L && statsTracker.strongHits >= 3) {
                                    ActiveApp activeApp2 = statsTracker.previousApp;
                                    // The candidate continues the previous app if it was seen recently
                                    boolean z = activeApp2 != null && activeApp2.packageName.equals(uidStat2.packageName) && Intrinsics.areEqual(activeApp2.appLabel, uidStat2.appLabel) && activeApp2.port == uidStat2.port && statsTracker.windowStartMillis - activeApp2.lastSeenMillis <= 300000L;
                                    // A continued app keeps its original start time and details,
                                    // gains one stall, and adds the time since it was last seen as
                                    // stall time; a previous last-seen of 100 s with a window
                                    // start of 160 s adds 60000 ms.
                                    long startMillis = z ? activeApp2.startMillis : statsTracker.windowStartMillis;
                                    MatchDetails matchDetails = z ? activeApp2.details : null;
                                    statsTracker.activeBytes = statsTracker.candidateBytes + (matchDetails != null ? matchDetails.totalBytes : 0L);
                                    statsTracker.longGapCount = matchDetails != null ? matchDetails.longGapCount : 0;
                                    statsTracker.stallCount = (matchDetails != null ? matchDetails.stallCount : 0) + (z ? 1 : 0);
                                    long stallDurationMillis = statsTracker.stallDurationMillis = (matchDetails != null ? matchDetails.stallDurationMillis : 0L) + (z ? statsTracker.windowStartMillis - activeApp2.lastSeenMillis : 0L);
                                    String str3 = uidStat2.packageName;
                                    String str4 = uidStat2.appLabel;
                                    int i3 = uidStat2.port;
                                    String str5 = uidStat4.host;
                                    // Falls back to the host stored when the candidate was chosen.
                                    if (str5 == null) {
                                        str5 = uidStat2.host;
                                    }
                                    MatchDetails matchDetails2 = new MatchDetails(statsTracker.activeBytes, statsTracker.longGapCount, statsTracker.stallCount, stallDurationMillis, null, null, null);
                                    // Becomes the active app; the switch and traffic times restart
                                    // at now, the candidate is cleared and listeners are notified.
                                    ActiveApp activeApp3 = statsTracker.activeApp = new ActiveApp(0L, str3, startMillis, now, str4, i3, str5, networkType, matchDetails2);
                                    statsTracker.lastSwitchMillis = now;
                                    statsTracker.lastTrafficMillis = now;
                                    statsTracker.candidate = null;
                                    statsTracker.onAppChanged.invoke(activeApp3);
                                }
                                // Any tick where the candidate reached rate 3 ends evaluation
                                // here, whether or not it was promoted.
                                break evaluated;
                            }
                        }
                        // A weak or absent candidate is kept for up to 3 s after its last good
                        // tick; after that it is dropped and a new one is chosen in this same
                        // tick.
                        if (now - statsTracker.lastCandidateMillis < 3000L) {
                            break evaluated;
                        }
                        statsTracker.candidate = null;
                    }
                    // The new candidate is the stat with the highest rate among those at 10 or
                    // more; on equal rates the first one seen is kept.
                    ArrayList strongStats = new ArrayList();
                    for (Object next : stats) {
                        if (((UidStat) next).rate >= 10) {
                            strongStats.add(next);
                        }
                    }
                    UidStat uidStat5 = null;
                    for (Object next : strongStats) {
                        UidStat stat = (UidStat) next;
                        if (uidStat5 == null || uidStat5.rate < stat.rate) {
                            uidStat5 = stat;
                        }
                    }
                    if (uidStat5 != null) {
                        statsTracker.candidate = uidStat5;
                        statsTracker.windowStartMillis = now;
                        statsTracker.lastCandidateMillis = now;
                        // This tick already counts as the first strong hit.
                        statsTracker.strongHits = 1;
                        Long l2 = (Long) mapSnapshot.get(uidStat5.packageName);
                        // The candidate's byte total starts from this interval's count for its
                        // package.
                        statsTracker.candidateBytes = l2 != null ? l2.longValue() : 0L;
                    }
                }
            }
        }
        this.byteCounts.clear();
    }

    /**
     * One write per packet with no retry; EAGAIN and ENOBUFS drop the packet silently, and any
     * other failure is only logged.
     */
    public final void writeToTun(byte[] data) {
        try {
            Os.write(this.tunFd.getFileDescriptor(), data, 0, data.length);
        } catch (ErrnoException e) {
            if (e.errno != OsConstants.EAGAIN && e.errno != OsConstants.ENOBUFS) {
                Log.w("FwEngine", "tun write failed: " + e.getMessage());
            }
        } catch (IOException e2) {
            Log.w("FwEngine", "tun write failed", e2);
        }
    }
}
