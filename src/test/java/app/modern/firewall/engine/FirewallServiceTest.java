/*
 * Starts FirewallService under Robolectric with one package's rule seeded, its uid mapped and VPN
 * consent given, then writes app packets into the tun device it opened and reads what the engine
 * writes back. Packets are built with PacketBuilder and parsed by small header helpers. The far
 * end is a real loopback server socket, so data crosses actual sockets. Log and request checks
 * poll the repository flows. Two tests drive StatsTracker and the engine directly, for the match
 * candidate and for stored match details and clearing them, and teardown destroys any started
 * service.
 */
package app.modern.firewall.engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;


import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import kotlin.Unit;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowVpnService;

import unnamed.Action;
import unnamed.ActiveApp;
import unnamed.AppRule;
import unnamed.ConnectionLog;
import unnamed.Decision;
import unnamed.DecisionReason;
import unnamed.Destination;
import unnamed.DnsResolver;
import unnamed.FirewallEngine;
import unnamed.FirewallRepository;
import unnamed.FirewallState;
import unnamed.FirewallTask;
import unnamed.FirewallStatus;
import unnamed.MainLooperDrain;
import unnamed.MatchDetails;
import unnamed.NetworkType;
import unnamed.PacketBuilder;
import unnamed.PendingRecord;
import unnamed.PingStats;
import unnamed.StatsTracker;
import unnamed.TestRepository;
import unnamed.TunDevice;
import unnamed.TunShadows;
import unnamed.UdpSession;

/** The started service with the stand-in tun: apps' packets in, relayed over real loopback sockets. */
@RunWith(RobolectricTestRunner.class)
public class FirewallServiceTest {
    @Rule
    public final MainLooperDrain mainLooper = new MainLooperDrain();

    /**
     * Source address of the app's packets in the tunnel; replies must come back addressed to it.
     */
    private static final byte[] APP = {10, 111, (byte) 222, 1};
    private static final byte[] LOOPBACK = {127, 0, 0, 1};
    private static final int UID = 10123;
    private static final String PKG = "com.example.game";
    /**
     * TCP flag bits as they sit in the header's flags byte: SYN 0x02, RST 0x04, PSH 0x08, ACK
     * 0x10.
     */
    private static final int SYN = 2, RST = 4, PSH = 8, ACK = 16;

    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<FirewallService> controller;

    /**
     * Seeds the rule with the same decision for both networks, or no rule at all, and maps UID to
     * PKG. It then sets the owner uid shadow and grants consent before starting the service with
     * start id 1. The assert message carries the status error, so a failed start shows why.
     */
    private TunDevice start(Decision rule, Action defaultAction) throws InterruptedException {
        TestRepository.setUp(rule == null ? Map.of() : Map.of(PKG, new AppRule(PKG, rule, rule)), defaultAction);
        shadowOf(app.getPackageManager()).setNameForUid(UID, PKG);
        TunShadows.ShadowOwnerUid.ownerUid = UID;
        ShadowVpnService.setPrepareResult(null);
        controller = Robolectric.buildService(FirewallService.class).create().startCommand(0, 1);
        assertEquals(String.valueOf(FirewallStatus.error.getValue()), FirewallState.RUNNING, FirewallStatus.state.getValue());
        return TunDevice.latest();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
    }

    /** Protocol, ports, seq, ack, flags and payload of an IPv4 packet the engine wrote. */
    private static int[] header(byte[] packet) {
        // The low nibble of byte 0 times 4 is the IP header length, 20 for a header without
        // options; byte 9 is the protocol, 6 for TCP. In the result, index 0 is the protocol, 1
        // and 2 the source and destination ports, 3 seq, 4 ack and 5 the flags, with the TCP-only
        // fields 0 for UDP.
        int ip = (packet[0] & 0xf) * 4;
        // The low six bits of TCP byte 13 are URG down to FIN; masking with 0x3f drops the
        // congestion bits.
        int tcpFlags = packet[9] == 6 ? packet[ip + 13] & 0x3f : 0;
        return new int[]{packet[9], port(packet, ip), port(packet, ip + 2), packet[9] == 6 ? word(packet, ip + 4) : 0,
                packet[9] == 6 ? word(packet, ip + 8) : 0, tcpFlags};
    }

    /**
     * Data begins after the IP header plus the TCP data offset, the high nibble of byte 12 times
     * 4, or after the 8-byte UDP header. It ends at the IP total length in bytes 2-3, so with
     * 20-byte IP and TCP headers and a total of 44 it returns bytes 40 to 43.
     */
    private static byte[] payload(byte[] packet) {
        int ip = (packet[0] & 0xf) * 4;
        int start = ip + (packet[9] == 6 ? ((packet[ip + 12] & 0xff) >>> 4) * 4 : 8);
        return Arrays.copyOfRange(packet, start, port(packet, 2));
    }

    /**
     * Reads a big-endian 16-bit value; the 0xff masks undo Java's signed bytes, so 0x9C and 0x41
     * give 40001.
     */
    private static int port(byte[] p, int i) {
        return ((p[i] & 0xff) << 8) | (p[i + 1] & 0xff);
    }

    /**
     * Joins two 16-bit halves into a 32-bit big-endian value; a sequence number of 2^31 or more
     * comes back negative as an int.
     */
    private static int word(byte[] p, int i) {
        return (port(p, i) << 16) | port(p, i + 2);
    }

    /**
     * Builds a packet from APP to loopback with window 65535; null data counts as length 0, and
     * only a SYN passes the 1460 value.
     */
    private static byte[] tcp(int srcPort, int dstPort, int seq, int ack, int flags, byte[] data) {
        return PacketBuilder.buildPacket(APP, srcPort, LOOPBACK, dstPort, seq, ack, flags, 65535, data,
                data == null ? 0 : data.length, (flags & SYN) != 0 ? 1460 : 0, 0);
    }

    /**
     * A null from receive means nothing arrived in time, and it fails here with a clear message
     * rather than as a later NullPointerException.
     */
    private static byte[] next(TunDevice tun) throws InterruptedException {
        byte[] packet = tun.receive(10_000);
        assertNotNull("no packet from the engine", packet);
        return packet;
    }

    /** The app's activity log entry for the test app, once the log flush loop has written it. */
    private static ConnectionLog awaitLog() throws InterruptedException {
        // Polls up to 200 times at 50 ms, about ten seconds, returning the first entry for PKG.
        for (int i = 0; i < 200; i++) {
            for (ConnectionLog log : FirewallRepository.logFlow.getValue()) {
                if (log.packageName.equals(PKG)) {
                    return log;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no log entry");
    }

    /**
     * Null when PKG has no pending request, which the deny test expects.
     */
    private static PendingRecord request() {
        return FirewallRepository.requestsFlow.getValue().stream().filter(r -> r.packageName.equals(PKG)).findFirst().orElse(null);
    }

    @Test
    public void allowedAppGetsTcpConnectionWithDataBothWays() throws Exception {
        // Backlog 1 on a free loopback port; the engine's outbound connect lands here, and the
        // 10-second accept timeout keeps a failure from hanging.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByAddress(LOOPBACK))) {
            server.setSoTimeout(10_000);
            TunDevice tun = start(Decision.ALLOW, Action.ASK);
            tun.send(tcp(40001, server.getLocalPort(), 1000, 0, SYN, null));
            try (Socket socket = server.accept()) {
                int[] synAck = header(next(tun));
                assertEquals(SYN | ACK, synAck[5]);
                // Ack 1001 is the app's seq 1000 plus one for the SYN.
                assertEquals(1001, synAck[4]);
                // Seq 1001 and an ack of the engine's initial seq plus one complete the handshake
                // while sending four bytes.
                tun.send(tcp(40001, server.getLocalPort(), 1001, synAck[3] + 1, PSH | ACK, "ping".getBytes(StandardCharsets.US_ASCII)));
                InputStream in = socket.getInputStream();
                byte[] got = new byte[4];
                assertEquals(4, in.readNBytes(got, 0, 4));
                assertEquals("ping", new String(got, StandardCharsets.US_ASCII));
                OutputStream out = socket.getOutputStream();
                out.write("pong".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                byte[] data = next(tun);
                // Segments without data, such as pure ACKs, may come first, so packets are skipped
                // until one carries payload.
                while (payload(data).length == 0) {
                    data = next(tun);
                }
                assertEquals("pong", new String(payload(data), StandardCharsets.US_ASCII));
                // The ack covers the four bytes sent: 1001 + 4 = 1005.
                assertEquals(1005, header(data)[4]);
            }
            ConnectionLog log = awaitLog();
            assertTrue(log.allowed);
            assertEquals(DecisionReason.APP_RULE, log.reason);
        }
    }

    @Test
    public void deniedAppsSynGetsResetAndLogEntry() throws Exception {
        TunDevice tun = start(Decision.DENY, Action.ASK);
        // With a DENY rule the SYN to port 9 gets a reply carrying RST, and the log records the
        // uid and port.
        tun.send(tcp(40002, 9, 5000, 0, SYN, null));
        assertTrue((header(next(tun))[5] & RST) != 0);
        ConnectionLog log = awaitLog();
        assertEquals(UID, log.uid);
        assertEquals(9, log.port);
        assertFalse(log.allowed);
        assertEquals(DecisionReason.APP_RULE, log.reason);
        // A denied app with a rule leaves no pending request, unlike the no-rule case under ASK
        // below.
        assertNull(request());
    }

    @Test
    public void appWithoutRuleUnderAskLeavesPendingRequest() throws Exception {
        TunDevice tun = start(null, Action.ASK);
        tun.send(tcp(40003, 7, 1, 0, SYN, null));
        // With no rule and ASK as the default, the SYN is also reset, while a pending request
        // keeps the address and port.
        assertTrue((header(next(tun))[5] & RST) != 0);
        assertEquals(DecisionReason.NO_RULE, awaitLog().reason);
        PendingRecord request = request();
        assertEquals("127.0.0.1", request.addr);
        assertEquals(7, request.port);
    }

    @Test
    public void udpExchangeWithLocalServer() throws Exception {
        try (DatagramSocket server = new DatagramSocket(0, InetAddress.getByAddress(LOOPBACK))) {
            server.setSoTimeout(10_000);
            // Even with no rule and DENY as the default, the datagram is relayed, and the log
            // reason LEGACY_UDP at the end records this.
            TunDevice tun = start(null, Action.DENY);
            byte[] hello = "hello".getBytes(StandardCharsets.US_ASCII);
            tun.send(PacketBuilder.buildUdpPacket(APP, 40004, LOOPBACK, server.getLocalPort(), hello, hello.length));
            DatagramPacket request = new DatagramPacket(new byte[64], 64);
            server.receive(request);
            assertEquals("hello", new String(request.getData(), 0, request.getLength(), StandardCharsets.US_ASCII));
            server.send(new DatagramPacket("world".getBytes(StandardCharsets.US_ASCII), 5, request.getSocketAddress()));
            byte[] reply = next(tun);
            int[] h = header(reply);
            assertEquals(17, h[0]);
            assertEquals(server.getLocalPort(), h[1]);
            assertEquals(40004, h[2]);
            // Bytes 16 to 19 are the IPv4 destination, which must be the app's address.
            assertArrayEquals(APP, Arrays.copyOfRange(reply, 16, 20));
            assertEquals("world", new String(payload(reply), StandardCharsets.US_ASCII));
            assertEquals(DecisionReason.LEGACY_UDP, awaitLog().reason);
        }
    }

    @Test
    public void aGameFlowOfThreeMegabytesInASecondBecomesTheMatchCandidateAtItsRate() throws Exception {
        // The tracker's three callbacks do nothing, and the engine gets a null first argument, the
        // context's ConnectivityManager and a DnsResolver; the test never starts it.
        StatsTracker tracker = new StatsTracker(value -> Unit.INSTANCE, value -> Unit.INSTANCE, value -> Unit.INSTANCE);
        FirewallEngine engine = new FirewallEngine(null, app.getSystemService(ConnectivityManager.class), new DnsResolver(0), tracker);
        UdpSession session = new UdpSession(engine, new Destination(APP, 17, LOOPBACK, 40005, 7777));
        session.tracked = true;
        session.packageName = "com.pubg.imobile";
        // A tracked session holding 3,000,000 pending bytes is evaluated over 1000 ms, so its
        // rate, 3,000,000 per second, equals the bytes.
        session.pendingBytes = 3_000_000;
        engine.sessions.put(session.destination, session);
        engine.evaluateNetwork(1000L);
        // Closing the engine's selector frees it, since no service teardown runs for this engine.
        engine.selector.close();
        assertNotNull("no candidate", tracker.candidate);
        assertEquals(3_000_000, tracker.candidate.rate);
    }

    @Test
    public void stopEndsStoppedWithNotificationGone() throws InterruptedException {
        start(Decision.ALLOW, Action.ASK);
        FirewallService service = controller.get();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Notification id 1 is present while the service runs; the STOP action must remove it.
        assertNotNull(shadowOf(manager).getNotification(1));
        // STOP arrives as a second start command, with id 2. Afterwards the state is STOPPED, with
        // no error, no engine and autostart off, and the service has stopped itself.
        controller.withIntent(new Intent("app.modern.firewall.action.STOP")).startCommand(0, 2);
        assertEquals(FirewallState.STOPPED, FirewallStatus.state.getValue());
        assertNull(FirewallStatus.errorFlow.source.getValue());
        assertNull(service.engine);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(shadowOf(manager).getNotification(1));
        assertFalse(FirewallRepository.getSettings().current().autostartEnabled);
    }

    @Test
    public void pingDuringMatchIsStoredWithTheEndedMatch() throws InterruptedException {
        start(Decision.ALLOW, Action.ASK);
        StatsTracker tracker = controller.get().matchTracker;
        long now = System.currentTimeMillis();
        ActiveApp match = new ActiveApp(0L, PKG, now, now, "game.example", 7777, "127.0.0.1", NetworkType.WIFI,
                new MatchDetails(0L, 0, 0, 0L, null, null, null));
        synchronized (tracker) {
            tracker.activeApp = match;
            // The 4096 active bytes are expected back as the stored match's totalBytes.
            tracker.activeBytes = 4096L;
            tracker.lastTrafficMillis = now;
            tracker.onAppChanged.invoke(match);
        }
        PingStats live = null;
        // Polls up to 100 times at 50 ms until the live ping summary has a jitter, which needs a
        // second round trip.
        for (int i = 0; i < 100 && (live == null || live.jitter == null); i++) {
            Thread.sleep(50);
            live = FirewallStatus.pingSummary.getValue();
        }
        assertNotNull("no second round trip", live.jitter);
        // reset ends the match; the stored row must carry the bytes and the ping figures gathered
        // while it ran, with 0 lost, and no match may stay active.
        tracker.reset();
        ActiveApp stored = null;
        for (int i = 0; i < 100 && stored == null; i++) {
            Thread.sleep(50);
            stored = FirewallRepository.matchesFlow.getValue().stream().filter(m -> m.packageName.equals(PKG)).findFirst().orElse(null);
        }
        assertNotNull("no stored match", stored);
        assertEquals(4096L, stored.details.totalBytes);
        assertNotNull(stored.details.pingAverage);
        assertNotNull(stored.details.pingJitter);
        assertEquals(Integer.valueOf(0), stored.details.pingLost);
        assertTrue(FirewallStatus.activeMatches.getValue().isEmpty());

        // Clearing the matches (FirewallTask variant 2) empties the table and the list.
        new FirewallTask(2, null, 2).invoke(null, null);
        // Both the flow and a direct store read are checked, so neither the list in memory nor the
        // table keeps a row.
        assertTrue(FirewallRepository.matchesFlow.getValue().isEmpty());
        assertTrue(FirewallRepository.getStore().getMatches().isEmpty());
    }
}
