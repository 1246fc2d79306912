/*
 * Checks that HostPatternParser.parse turns blank text, "*" and "ANY" into the shared
 * WildcardHost. Addresses and CIDR prefixes become IpHostPatterns, domain names become lowercased
 * DomainPatterns, and unreadable text becomes null. Each pattern's matches(address, host) is
 * checked against addresses and host names.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HostPatternParserTest {
    private static final byte[] V4 = {10, 1, 2, 3};

    @Test
    public void wildcards() {
        // Blank text counts as a wildcard, and the same instance is returned.
        assertSame(WildcardHost.INSTANCE, HostPatternParser.parse(" "));
        assertSame(WildcardHost.INSTANCE, HostPatternParser.parse("*"));
        assertSame(WildcardHost.INSTANCE, HostPatternParser.parse("ANY"));
    }

    @Test
    public void addressesAndPrefixes() {
        // A bare address gets the full prefix length: 32 bits for IPv4, 128 for IPv6.
        IpHostPattern v4 = (IpHostPattern) HostPatternParser.parse("10.1.2.3");
        assertEquals(32, v4.getPrefixLength());
        assertArrayEquals(V4, v4.getAddress());
        assertTrue(v4.matches(V4, null));
        assertFalse(v4.matches(new byte[]{10, 1, 2, 4}, null));

        IpHostPattern v6 = (IpHostPattern) HostPatternParser.parse("2001:db8::1");
        assertEquals(128, v6.getPrefixLength());
        // An IPv6 pattern never matches a four-byte address.
        assertFalse(v6.matches(V4, null));

        IpHostPattern net = (IpHostPattern) HostPatternParser.parse("10.0.0.0/9");
        assertTrue(net.matches(V4, null));
        assertFalse(net.matches(new byte[]{10, (byte) 128, 0, 1}, null));
        assertEquals(64, ((IpHostPattern) HostPatternParser.parse("2001:db8::/64")).getPrefixLength());

        // A prefix longer than 32 bits, or one that is not a number, gives null.
        assertNull(HostPatternParser.parse("10.0.0.0/33"));
        assertNull(HostPatternParser.parse("10.0.0.0/x"));
    }

    @Test
    public void domains() {
        assertEquals(new DomainPattern("example.com", false), HostPatternParser.parse("Example.COM"));
        DomainPattern wildcard = (DomainPattern) HostPatternParser.parse("*.example.com");
        assertEquals(new DomainPattern("example.com", true), wildcard);
        // Case and a trailing dot are ignored. The wildcard needs a label boundary, so
        // badexample.com is no subdomain of example.com.
        assertTrue(wildcard.matches(V4, "cdn.Example.com."));
        assertFalse(wildcard.matches(V4, "badexample.com"));
        assertFalse(new DomainPattern("example.com", false).matches(V4, "cdn.example.com"));
    }

    @Test
    public void unreadableText() {
        // Three dotted parts, bad hex in IPv6, an underscore or "!", and a leading hyphen each
        // give null.
        assertNull(HostPatternParser.parse("1.2.3"));
        assertNull(HostPatternParser.parse("fe80::zz"));
        assertNull(HostPatternParser.parse("bad_host!.com"));
        assertNull(HostPatternParser.parse("-leading.com"));
    }
}
