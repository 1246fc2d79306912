package unnamed;

import java.util.Set;

/** UDP ports that are not game traffic (DNS, NTP, QUIC, mDNS, SSDP), left out of the rates. */
public final class BlockedPorts {
    public static final Set<Integer> PORTS = Set.of(53, 123, 443, 853, 1900, 5353);

    private BlockedPorts() {
    }
}
