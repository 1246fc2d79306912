package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

import java.net.InetAddress;
import java.net.UnknownHostException;

/** IP address text to bytes and back, for IP literals only: nothing here looks a name up; and the ask and close icons. */
public final class AddressUtils {
    private static ImageVector askIcon;
    private static ImageVector closeIcon;

    private AddressUtils() {
    }

    /** The icon of an app with no rule (ask). */
    public static ImageVector askIcon() {
        if (askIcon == null) {
            askIcon = PlaceholderIcon.build("Rounded.Help");
        }
        return askIcon;
    }

    /** The close icon (end a search, clear a field, back to all apps). */
    public static ImageVector closeIcon() {
        if (closeIcon == null) {
            closeIcon = PlaceholderIcon.build("Rounded.Close");
        }
        return closeIcon;
    }

    /** The 4 or 16 bytes of an IPv4 or IPv6 literal, or null when the text is not one. */
    public static byte[] parseIp(String text) {
        if (text.indexOf(':') >= 0) {
            try {
                // With a colon, InetAddress parses the literal and never resolves a name.
                return InetAddress.getByName(text).getAddress();
            } catch (UnknownHostException | IllegalArgumentException | SecurityException e) {
                return null;
            }
        }
        String[] parts = text.split("\\.", -1);
        if (parts.length != 4) {
            return null;
        }
        byte[] address = new byte[4];
        for (int i = 0; i < 4; i++) {
            String part = parts[i];
            if (part.isEmpty() || part.length() > 3) {
                return null;
            }
            for (int j = 0; j < part.length(); j++) {
                if (!Character.isDigit(part.charAt(j))) {
                    return null;
                }
            }
            int value = Integer.parseInt(part);
            if (value > 255) {
                return null;
            }
            address[i] = (byte) value;
        }
        return address;
    }

    /** The address as InetAddress.getHostAddress() writes it, without a scope. */
    public static String toHostString(byte[] address) {
        try {
            return InetAddress.getByAddress(address).getHostAddress();
        } catch (UnknownHostException e) {
            return "";
        }
    }
}
