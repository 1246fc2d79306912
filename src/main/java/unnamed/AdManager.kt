package unnamed

import android.app.Activity
import android.os.SystemClock

/**
 * The app's rewarded ads on the ad network's SDK ([RewardedAds]): [rewardedAd] may play before the
 * firewall starts (the start waits in [pendingAction] until it closes), [adFreeAd] earns an hour
 * without start ads. [lastRequestAt] and [lastShownAt] are elapsed-realtime stamps the toggle reads.
 */
object AdManager {
    @JvmField
    var rewardedAd: AdSlot? = AdSlot("rewarded_start") { _ ->
        val action = pendingAction
        pendingAction = null
        action?.invoke()
    }

    @JvmField
    var adFreeAd: AdSlot? = AdSlot("rewarded_ad_free") { rewarded ->
        if (rewarded) {
            val now = System.currentTimeMillis()
            FirewallRepository.settings.post { it.copy(lastRewardAt = now) }
        }
    }

    @JvmField
    var lastRequestAt: Long? = null

    @JvmField
    var lastShownAt: Long? = null

    /** What runs when the rewarded ad closes: the firewall start it stands before. */
    @JvmField
    var pendingAction: (() -> Unit)? = null

    @JvmStatic
    fun isAvailable(): Boolean = RewardedAds.isInitialized()
}

/**
 * One rewarded ad unit: [load] asks the network for an ad, [isReady] tells whether one is loaded,
 * [show] plays it; [onClosed] hears whether the reward was earned.
 */
class AdSlot(private val unitId: String, private val onClosed: (rewarded: Boolean) -> Unit) {
    private var ad: RewardedAds.RewardedAd? = null
    private var loading = false

    @JvmField
    val isReady: () -> Boolean = { ad != null }

    @JvmField
    val show: (Activity) -> Unit = { activity ->
        val loaded = ad
        if (loaded != null) {
            ad = null
            AdManager.lastShownAt = SystemClock.elapsedRealtime()
            loaded.show(activity, onClosed)
        }
    }

    fun load() {
        if (ad != null || loading) return
        loading = true
        RewardedAds.load(FirewallRepository.appContext, unitId, object : RewardedAds.LoadCallback {
            override fun onLoaded(ad: RewardedAds.RewardedAd) {
                this@AdSlot.ad = ad
                loading = false
            }

            override fun onFailed(reason: String) {
                loading = false
            }
        })
    }
}
