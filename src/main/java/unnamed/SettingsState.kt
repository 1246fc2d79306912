package unnamed

/**
 * The user's settings. [defaultAction] is what the policy does for an app with no rule,
 * [boosterPackage] the app the booster keeps online alone, [autostartEnabled] whether the firewall
 * was left on, [logRetentionDays] how long the activity log keeps entries.
 */
data class SettingsState(
    @JvmField val startOnBoot: Boolean = true,
    @JvmField val defaultAction: Action = Action.ASK,
    @JvmField val notifyRequests: Boolean = true,
    @JvmField val boosterPackage: String? = null,
    @JvmField val bootAllowed: Boolean = true,
    @JvmField val logRetentionDays: Int = 7,
    @JvmField val autostartEnabled: Boolean = false,
    @JvmField val pinSet: Boolean = false,
    @JvmField val refreshEnabled: Boolean = true,
    @JvmField val appLockEnabled: Boolean = false,
    @JvmField val lastRewardAt: Long = 0,
    @JvmField val adsPausedUntil: Long = 0,
    @JvmField val premiumToken: String? = null,
) {
    companion object {
        /**
         * [copy] as the settings switches call it (UpdateFlagAction): the 13 values in declaration
         * order, each taken where bit (its slot + 1) of [mask] is clear, else kept from [s].
         */
        @JvmStatic
        fun copy(
            s: SettingsState, startOnBoot: Boolean, defaultAction: Any?, notifyRequests: Boolean, boosterPackage: Any?,
            bootAllowed: Boolean, logRetentionDays: Int, autostartEnabled: Boolean, pinSet: Boolean, refreshEnabled: Boolean,
            appLockEnabled: Boolean, lastRewardAt: Long, adsPausedUntil: Long, premiumToken: Any?, mask: Int,
        ): SettingsState {
            fun given(slot: Int) = mask and (1 shl (slot + 1)) == 0
            return SettingsState(
                if (given(0)) startOnBoot else s.startOnBoot,
                if (given(1)) defaultAction as Action else s.defaultAction,
                if (given(2)) notifyRequests else s.notifyRequests,
                if (given(3)) boosterPackage as String? else s.boosterPackage,
                if (given(4)) bootAllowed else s.bootAllowed,
                if (given(5)) logRetentionDays else s.logRetentionDays,
                if (given(6)) autostartEnabled else s.autostartEnabled,
                if (given(7)) pinSet else s.pinSet,
                if (given(8)) refreshEnabled else s.refreshEnabled,
                if (given(9)) appLockEnabled else s.appLockEnabled,
                if (given(10)) lastRewardAt else s.lastRewardAt,
                if (given(11)) adsPausedUntil else s.adsPausedUntil,
                if (given(12)) premiumToken as String? else s.premiumToken,
            )
        }
    }
}
