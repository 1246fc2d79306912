/*
 * Each build method sizes one array for the IP header plus the transport segment. It then lets
 * writeIpHeader fill the IP header and writes the transport header and payload. The transport
 * checksum comes last, over the finished bytes. sum and finish carry the 16-bit ones'-complement
 * arithmetic shared by the IPv4 header checksum and the pseudo-header checksums.
 */
package unnamed;

/**
 * Builds the IPv4 or IPv6 packets the engine writes to the tunnel: TCP segments (with an MSS option
 * when mss is above 0) and UDP datagrams, each with its IP and transport checksums. The address
 * length (4 or 16 bytes) picks the IP version.
 */
public final class PacketBuilder {
    private PacketBuilder() {
    }

    /** The last argument is not used. */
    public static byte[] buildPacket(byte[] src, int srcPort, byte[] dst, int dstPort, int seq, int ack, int flags,
            int window, byte[] payload, int payloadLength, int mss, int unused) {
        // The MSS option takes 4 bytes: kind 2, length 4, then the two-byte value. With mss 1460
        // and no payload, tcpLength is 24, and an IPv4 packet is 44 bytes.
        int optionLength = mss > 0 ? 4 : 0;
        int tcpLength = 20 + optionLength + payloadLength;
        // The IP header is 20 bytes for a 4-byte address and 40 otherwise. Any address length
        // other than 4 is written as IPv6.
        int offset = src.length == 4 ? 20 : 40;
        byte[] packet = new byte[offset + tcpLength];
        writeIpHeader(packet, src, dst, 6, tcpLength);
        putShort(packet, offset, srcPort);
        putShort(packet, offset + 2, dstPort);
        putInt(packet, offset + 4, seq);
        putInt(packet, offset + 8, ack);
        // The data offset counts 32-bit words in the high nibble. A 20-byte header gives 5 (0x50),
        // and a 24-byte header with MSS gives 6 (0x60).
        packet[offset + 12] = (byte) (((20 + optionLength) / 4) << 4);
        // Only the low 8 bits of flags fit here, so a higher bit passed in is dropped.
        packet[offset + 13] = (byte) flags;
        putShort(packet, offset + 14, window);
        if (optionLength > 0) {
            packet[offset + 20] = 2;
            packet[offset + 21] = 4;
            putShort(packet, offset + 22, mss);
        }
        if (payloadLength > 0) {
            // The copy starts at payload index 0, so payloadLength must not exceed payload.length.
            System.arraycopy(payload, 0, packet, offset + 20 + optionLength, payloadLength);
        }
        // The checksum field is still zero from allocation, so summing the whole segment now gives
        // the right value. The checksum must therefore be written only after every other byte.
        putShort(packet, offset + 16, transportChecksum(packet, src, dst, 6, offset, tcpLength));
        return packet;
    }

    public static byte[] buildUdpPacket(byte[] src, int srcPort, byte[] dst, int dstPort, byte[] payload, int payloadLength) {
        int udpLength = 8 + payloadLength;
        int offset = src.length == 4 ? 20 : 40;
        byte[] packet = new byte[offset + udpLength];
        writeIpHeader(packet, src, dst, 17, udpLength);
        putShort(packet, offset, srcPort);
        putShort(packet, offset + 2, dstPort);
        putShort(packet, offset + 4, udpLength);
        // The copy runs even for an empty datagram, so payload must be non-null here.
        System.arraycopy(payload, 0, packet, offset + 8, payloadLength);
        int checksum = transportChecksum(packet, src, dst, 17, offset, udpLength);
        // A computed 0 is sent as 0xffff: 0 means "no checksum" in UDP.
        putShort(packet, offset + 6, checksum == 0 ? 0xffff : checksum);
        return packet;
    }

    private static void writeIpHeader(byte[] packet, byte[] src, byte[] dst, int protocol, int payloadLength) {
        if (src.length == 4) {
            // 0x45 means version 4 with a 5-word header. Identification and the type-of-service
            // byte stay zero.
            packet[0] = 0x45;
            putShort(packet, 2, 20 + payloadLength);
            // Don't fragment, TTL 64.
            putShort(packet, 6, 0x4000);
            packet[8] = 64;
            packet[9] = (byte) protocol;
            System.arraycopy(src, 0, packet, 12, 4);
            System.arraycopy(dst, 0, packet, 16, 4);
            // The header checksum covers all 20 bytes while bytes 10 and 11 are still zero.
            putShort(packet, 10, finish(sum(packet, 0, 20, 0)));
        } else {
            // 0x60 means version 6, with the traffic class and flow label zero. The payload length
            // excludes the 40-byte header, byte 6 is the next header and byte 7 the hop limit.
            // IPv6 has no header checksum.
            packet[0] = 0x60;
            putShort(packet, 4, payloadLength);
            packet[6] = (byte) protocol;
            packet[7] = 64;
            System.arraycopy(src, 0, packet, 8, 16);
            System.arraycopy(dst, 0, packet, 24, 16);
        }
    }

    // The pseudo header (addresses, protocol, length) is summed the same way for IPv4 and IPv6.
    private static int transportChecksum(byte[] packet, byte[] src, byte[] dst, int protocol, int offset, int length) {
        // IPv6 puts the length in 32 bits, but its high zero bits add nothing. So summing the
        // addresses plus protocol and length gives the same result for either version.
        long sum = sum(src, 0, src.length, 0);
        sum = sum(dst, 0, dst.length, sum);
        sum += protocol + length;
        return finish(sum(packet, offset, length, sum));
    }

    private static long sum(byte[] data, int offset, int length, long sum) {
        int end = offset + length;
        int i = offset;
        // The bytes are summed as big-endian 16-bit words. An odd trailing byte counts as a word
        // whose low byte is zero.
        for (; i + 1 < end; i += 2) {
            sum += ((data[i] & 0xff) << 8) | (data[i + 1] & 0xff);
        }
        if (i < end) {
            sum += (data[i] & 0xff) << 8;
        }
        return sum;
    }

    private static int finish(long sum) {
        // Each pass folds the carries back into the low 16 bits, for example 0x12345 becomes
        // 0x2346. The result is then complemented to 0xDCB9.
        while ((sum >> 16) != 0) {
            sum = (sum & 0xffff) + (sum >> 16);
        }
        return (int) (~sum & 0xffff);
    }

    private static void putShort(byte[] data, int offset, int value) {
        // The value is written big-endian, and only its low 16 bits are kept.
        data[offset] = (byte) (value >>> 8);
        data[offset + 1] = (byte) value;
    }

    private static void putInt(byte[] data, int offset, int value) {
        // The high half goes first, so the int is stored big-endian.
        putShort(data, offset, value >>> 16);
        putShort(data, offset + 2, value);
    }
}
