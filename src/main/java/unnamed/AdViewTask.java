/*
 * Defers one of two static MaxAdViewImpl calls, n or o, until run, passing the captured ad view
 * and callback to it; kind 0 selects n.
 */
package unnamed;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;

public final class AdViewTask implements Runnable {
    public final int kind;
    public final MaxAdViewImpl adView;
    public final com.applovin.impl.f3 callback;

    public AdViewTask(MaxAdViewImpl adView, com.applovin.impl.f3 callback, int kind) {
        this.kind = kind;
        this.adView = adView;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        MaxAdViewImpl adView = this.adView;
        com.applovin.impl.f3 callback = this.callback;
        // Every kind other than 0, not only 1, takes the o branch.
        if (kind == 0) {
            MaxAdViewImpl.n(adView, callback);
        } else {
            MaxAdViewImpl.o(adView, callback);
        }
    }
}
