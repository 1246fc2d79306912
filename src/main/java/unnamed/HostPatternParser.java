/*
 * Parses a typed host rule into a matcher. Blank, "*" and "any" give the wildcard, a bare address
 * or address/prefix gives an IP pattern, and any other text gives a domain pattern, with an
 * optional leading "*." marking a wildcard. Input is trimmed and lower-cased in the root locale
 * first, and null is returned for anything that fits no form.
 */
package unnamed;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class HostPatternParser {
    public static final HostPatternParser INSTANCE = new HostPatternParser();
    /**
     * Accepts dot-separated labels of 1 to 63 letters, digits or inner hyphens, optionally after
     * "*."; "*.example.com" matches, while "-a.com" does not because a label cannot start with a
     * hyphen.
     */
    public static final Regex HOST_PATTERN = new Regex("^(\\*\\.)?([a-z0-9]([a-z0-9-]{0,61}[a-z0-9])?\\.)*[a-z0-9]([a-z0-9-]{0,61}[a-z0-9])?$");

    public static HostValidators parse(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        String lowerCase = StringsKt.trim(text).toString().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        if (lowerCase.length() == 0 || lowerCase.equals("*") || lowerCase.equals("any")) {
            return WildcardHost.INSTANCE;
        }
        int slashIndex = StringsKt.indexOf(lowerCase, '/', 0, false);
        // This covers both no slash (-1) and a slash at the very start, which then goes through
        // the bare-address checks and fails there.
        if (slashIndex <= 0) {
            byte[] address = AddressUtils.parseIp(lowerCase);
            if (address != null) {
                // A bare address matches only itself: the prefix covers every bit, 32 for a 4-byte
                // address and 128 for a 16-byte one.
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
                    if (StringsKt.startsWith(lowerCase, "*.", false)) {
                        // The "*." is stripped and the flag set to true, so "*.example.com" stores
                        // "example.com".
                        String domain = lowerCase.substring(2);
                        Intrinsics.checkNotNullExpressionValue(domain, "substring(...)");
                        return new DomainPattern(domain, true);
                    }
                    return new DomainPattern(lowerCase, false);
                }
            }
            // only digits and dots, but not a valid address
            return null;
        }
        String addressPart = lowerCase.substring(0, slashIndex);
        Intrinsics.checkNotNullExpressionValue(addressPart, "substring(...)");
        byte[] address = AddressUtils.parseIp(addressPart);
        if (address != null) {
            String prefixPart = lowerCase.substring(slashIndex + 1);
            Intrinsics.checkNotNullExpressionValue(prefixPart, "substring(...)");
            Integer prefix = StringsKt.toIntOrNull(prefixPart);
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
