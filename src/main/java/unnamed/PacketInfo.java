package unnamed;

/** One parsed IP packet as FirewallEngine.parsePacket fills it; buffer is the whole packet. */
public final class PacketInfo {
    public final byte[] buffer;
    public int protocol;
    public byte[] srcAddress;
    public byte[] dstAddress;
    public int srcPort;
    public int dstPort;
    public int seq;
    public int ack;
    public int flags;
    public int window;
    public int payloadOffset;
    public int payloadLength;
    public int mss;

    public PacketInfo(byte[] buffer) {
        this.buffer = buffer;
    }

    public final boolean hasFlag(int flag) {
        return (flags & flag) != 0;
    }
}
