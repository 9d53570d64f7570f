// Stand-in for com.google.android.gms.ads.mediation.MediationAppOpenAdCallback of Google Mobile Ads
// (play-services-ads); the real one is not served here. Implemented by the mediation caller.
package com.google.android.gms.ads.mediation;

/**
 * Told by an adapter when its app-open ad opens and closes.
 */
public interface MediationAppOpenAdCallback {
    /**
     * The real callback also has onAdFailedToShow and impression and click reports; only opening
     * and closing exist here.
     */
    void onAdOpened();

    void onAdClosed();
}
