// Stand-in for com.google.android.gms.ads.AdListener of Google Mobile Ads (play-services-ads); the
// real one is not served here. The app overrides what it needs.
package com.google.android.gms.ads;

/**
 * Told how a banner load ended.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
