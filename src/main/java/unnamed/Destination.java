package unnamed;

import java.util.Arrays;

/**
 * Key of one session: the app's end (src) and the remote end (dst) with the protocol. Each packet
 * builds new arrays, so equality compares the addresses by content.
 */
public final class Destination {
    public final byte[] srcAddress;
    public final int protocol;
    public final byte[] dstAddress;
    public final int srcPort;
    public final int dstPort;

    public Destination(byte[] srcAddress, int protocol, byte[] dstAddress, int srcPort, int dstPort) {
        this.srcAddress = srcAddress;
        this.protocol = protocol;
        this.dstAddress = dstAddress;
        this.srcPort = srcPort;
        this.dstPort = dstPort;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Destination)) {
            return false;
        }
        Destination that = (Destination) other;
        return protocol == that.protocol && srcPort == that.srcPort && dstPort == that.dstPort
                && Arrays.equals(srcAddress, that.srcAddress) && Arrays.equals(dstAddress, that.dstAddress);
    }

    @Override
    public int hashCode() {
        int result = Arrays.hashCode(srcAddress);
        result = 31 * result + protocol;
        result = 31 * result + Arrays.hashCode(dstAddress);
        result = 31 * result + srcPort;
        return 31 * result + dstPort;
    }
}
