// Stand-in for com.google.android.gms.ads.rewarded.RewardedAdLoadCallback of Google Mobile Ads
// (play-services-ads); the real one is not served here. The real onAdLoaded takes the ad through a
// generic parameter, and the app overrides its erased form, so it takes an Object here.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

/**
 * Told how a rewarded ad load ended.
 */
public abstract class RewardedAdLoadCallback {

    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
