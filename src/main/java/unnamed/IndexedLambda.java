package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * FirewallService's small functions by variant: 21 clears the booster target (BOOST_OFF), 22 and 23
 * record the firewall as off (STOP, revoke), 25 as on (start), 24 gives a catalog entry's name.
 */
public final class IndexedLambda implements Function1 {
    private final int variant;

    public IndexedLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object value) {
        if (variant == 24) {
            return ((AppEntry) value).packageName;
        }
        SettingsState s = (SettingsState) value;
        String booster = variant == 21 ? null : s.boosterPackage;
        boolean autostart = variant == 25 || (variant == 21 && s.autostartEnabled);
        return s.copy(s.startOnBoot, s.defaultAction, s.notifyRequests, booster, s.bootAllowed, s.logRetentionDays, autostart,
                s.pinSet, s.refreshEnabled, s.appLockEnabled, s.lastRewardAt, s.adsPausedUntil, s.premiumToken);
    }
}
