package unnamed;

/** Big-endian reads from a packet: note the (offset, data) argument order the engine uses; and an icon cache. */
public final class CloseablesKt {
    // The settings' update icon, built once by its item
    public static androidx.compose.ui.graphics.vector.ImageVector cachedUpdateIcon;

    private CloseablesKt() {
    }

    public static int readUnsignedShort(int offset, byte[] data) {
        return ((data[offset] & 0xff) << 8) | (data[offset + 1] & 0xff);
    }

    public static int readInt(int offset, byte[] data) {
        return (readUnsignedShort(offset, data) << 16) | readUnsignedShort(offset + 2, data);
    }
}
