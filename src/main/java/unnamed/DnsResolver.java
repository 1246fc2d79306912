package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Host names learned from the DNS replies the engine relays: each A or AAAA answer maps its address
 * to the name the app asked for, so that a later connection to that address is decided with it.
 */
public final class DnsResolver {
    private static final int LIMIT = 4096;
    private final ConcurrentHashMap<String, String> names = new ConcurrentHashMap<>();

    public DnsResolver(int variant) {
    }

    /** The name last seen for the address, or null. */
    public String lookup(byte[] address) {
        return names.get(AddressUtils.toHostString(address));
    }

    /** Reads one DNS reply; anything malformed is ignored. */
    public void record(byte[] message, int length) {
        try {
            if (length < 12 || (message[2] & 0x80) == 0) {
                return;
            }
            int questions = CloseablesKt.readUnsignedShort(4, message);
            int answers = CloseablesKt.readUnsignedShort(6, message);
            if (questions < 1) {
                return;
            }
            StringBuilder name = new StringBuilder();
            int offset = 12;
            for (int label = message[offset] & 0xff; label != 0; label = message[offset] & 0xff) {
                if (label > 63 || offset + 1 + label > length) {
                    return;
                }
                if (name.length() > 0) {
                    name.append('.');
                }
                name.append(new String(message, offset + 1, label, java.nio.charset.StandardCharsets.US_ASCII));
                offset += 1 + label;
            }
            offset += 5;
            for (int q = 1; q < questions; q++) {
                offset = skipName(message, offset) + 4;
            }
            for (int a = 0; a < answers && offset < length; a++) {
                offset = skipName(message, offset);
                int type = CloseablesKt.readUnsignedShort(offset, message);
                int dataLength = CloseablesKt.readUnsignedShort(offset + 8, message);
                int data = offset + 10;
                if (data + dataLength > length) {
                    return;
                }
                if ((type == 1 && dataLength == 4) || (type == 28 && dataLength == 16)) {
                    if (names.size() >= LIMIT) {
                        names.clear();
                    }
                    names.put(AddressUtils.toHostString(java.util.Arrays.copyOfRange(message, data, data + dataLength)),
                            name.toString().toLowerCase(java.util.Locale.ROOT));
                }
                offset = data + dataLength;
            }
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
    }

    // A name is labels up to a zero byte, or ends in a 2-byte compression pointer.
    private static int skipName(byte[] message, int offset) {
        while (true) {
            int label = message[offset] & 0xff;
            if (label == 0) {
                return offset + 1;
            }
            if ((label & 0xc0) == 0xc0) {
                return offset + 2;
            }
            offset += 1 + label;
        }
    }
}
