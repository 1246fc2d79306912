package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A settings change posted to the store ({@link SettingsStore#post}), by kind. Kind 3, the one the
 * code posts (a choice of the default action dialog, {@link FirewallAction} kind 2), sets the default
 * action to Action's entry at param: allow, block, ask.
 */
public final class PostedTask implements Function1 {
    private final int param;
    private final int kind;

    public PostedTask(int param, int kind) {
        this.param = param;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        SettingsState s = (SettingsState) value;
        return s.copy(s.startOnBoot, Action.values()[param], s.notifyRequests, s.boosterPackage, s.bootAllowed, s.logRetentionDays,
                s.autostartEnabled, s.pinSet, s.refreshEnabled, s.appLockEnabled, s.lastRewardAt, s.adsPausedUntil, s.premiumToken);
    }
}
