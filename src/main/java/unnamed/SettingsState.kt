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
)
