package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Big-endian reads from a packet: note the (offset, data) argument order the engine uses. Also kept
 * under this holder name: the settings' update icon cache, the settings card's modifier and the PIN
 * item's icon.
 */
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

    private static ImageVector pinIcon;

    /** The modifier of the settings content's card: the one it is given. */
    public static Modifier cardModifier(Modifier modifier) {
        return modifier;
    }

    /** The PIN item's icon; its art is not in the source (the plain placeholder shape). */
    public static ImageVector pinIcon() {
        if (pinIcon == null) {
            pinIcon = PlaceholderIcon.build("Rounded.Pin");
        }
        return pinIcon;
    }
}
