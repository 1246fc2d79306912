package unnamed;

import java.util.Locale;

/**
 * Turns host text into a wildcard, an IP pattern with prefix length, or a domain pattern. It
 * returns null for text it cannot read.
 */
public final class HostPatternParser {
    public static final HostPatternParser INSTANCE = new HostPatternParser();
    /**
     * Optional "*." then dot-separated labels of 1 to 63 letters, digits or inner hyphens.
     */
    public static final HostRegex HOST_PATTERN = new HostRegex("^(\\*\\.)?([a-z0-9]([a-z0-9-]{0,61}[a-z0-9])?\\.)*[a-z0-9]([a-z0-9-]{0,61}[a-z0-9])?$");

    public static HostValidators parse(String text) {
        n21.p(text, "text");
        // Locale.ROOT keeps lowercasing independent of the device language.
        String lowerCase = NetAddressKt.trim(text).toString().toLowerCase(Locale.ROOT);
        n21.o(lowerCase, "toLowerCase(...)");
        if (lowerCase.length() == 0 || lowerCase.equals("*") || lowerCase.equals("any")) {
            return WildcardHost.INSTANCE;
        }
        int slashIndex = NetAddressKt.indexOf(lowerCase, '/', 0, 6);
        // No slash, or a slash at position 0, is handled as text without a prefix part.
        if (slashIndex <= 0) {
            byte[] address = AddressUtils.parseIp(lowerCase);
            if (address != null) {
                // A bare address matches exactly: prefix 32 for 4 bytes, 128 for 16.
                int prefixLength = address.length * 8;
                return new IpHostPattern(prefixLength, address);
            }
            // a colon here belongs to an address that did not parse
            for (int i = 0; i < lowerCase.length(); i++) {
                if (lowerCase.charAt(i) == ':') {
                    return null;
                }
            }
            for (int i = 0; i < lowerCase.length(); i++) {
                char charAt = lowerCase.charAt(i);
                if (!Character.isDigit(charAt) && charAt != '.') {
                    if (!HOST_PATTERN.matches(lowerCase)) {
                        return null;
                    }
                    // "*.example.com" becomes domain "example.com" with the wildcard flag set.
                    if (ol2.Q(lowerCase, "*.", false)) {
                        String domain = lowerCase.substring(2);
                        n21.o(domain, "substring(...)");
                        return new DomainPattern(domain, true);
                    }
                    return new DomainPattern(lowerCase, false);
                }
            }
            // only digits and dots, but not a valid address
            return null;
        }
        String addressPart = lowerCase.substring(0, slashIndex);
        n21.o(addressPart, "substring(...)");
        byte[] address = AddressUtils.parseIp(addressPart);
        if (address != null) {
            String prefixPart = lowerCase.substring(slashIndex + 1);
            n21.o(prefixPart, "substring(...)");
            Integer prefix = ol2.S(prefixPart);
            if (prefix != null) {
                int intValue = prefix;
                if (intValue >= 0 && intValue <= address.length * 8) {
                    return new IpHostPattern(intValue, address);
                }
            }
        }
        return null;
    }
}
