// Stand-in: the ad network's rewarded-ad SDK, which cannot run here. A request loads
// nothing and never fills: every load ends in onFailed, so no ad is ever ready to show.
package unnamed

import android.app.Activity
import android.content.Context

object RewardedAds {
    /** The SDK is present and set up; it only has no ads to give. */
    @JvmStatic
    fun isInitialized(): Boolean = true

    /** Requests a rewarded ad for [unitId]; the answer is always "no fill". */
    @JvmStatic
    fun load(context: Context, unitId: String, callback: LoadCallback) {
        callback.onFailed("no fill")
    }

    interface LoadCallback {
        fun onLoaded(ad: RewardedAd)
        fun onFailed(reason: String)
    }

    /** A loaded ad; [show] plays it and reports whether the reward was earned when it closes. */
    class RewardedAd internal constructor() {
        fun show(activity: Activity, onClosed: (rewarded: Boolean) -> Unit) = onClosed(false)
    }
}
