package unnamed;

import java.util.Set;

/** The games whose UDP traffic the stats tracker follows, by package name. */
public final class TrackedHosts {
    public static final Set<String> HOSTS = Set.of(
            "com.tencent.ig", "com.pubg.imobile", "com.pubg.krmobile", "com.dts.freefireth", "com.dts.freefiremax",
            "com.activision.callofduty.shooter", "com.mobile.legends", "com.miHoYo.GenshinImpact",
            "com.supercell.clashroyale", "com.supercell.brawlstars", "com.riotgames.league.wildrift");

    private TrackedHosts() {
    }
}
