package unnamed;

/** Big-endian reads from a packet: note the (offset, data) argument order the engine uses. */
public final class CloseablesKt {
    private CloseablesKt() {
    }

    public static int readUnsignedShort(int offset, byte[] data) {
        return ((data[offset] & 0xff) << 8) | (data[offset + 1] & 0xff);
    }

    public static int readInt(int offset, byte[] data) {
        return (readUnsignedShort(offset, data) << 16) | readUnsignedShort(offset + 2, data);
    }
}
