package unnamed;

import java.util.Set;

/** The games whose UDP traffic the stats tracker follows, by package name: those the default filters name. */
public final class TrackedHosts {
    public static final Set<String> HOSTS = Set.of("com.pubg.imobile", "com.tencent.igfit", "com.rekoo.pubgm");

    private TrackedHosts() {
    }
}
