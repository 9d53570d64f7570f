// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd of Google Mobile Ads
// (play-services-ads); the real one is not served here. Nothing is fetched or drawn: a load and a
// show only report back through the callbacks the SDK uses.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAds;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * A full-screen ad that gives the user a reward for watching it.
 */
public final class RewardedAd {
    private final RewardItem rewardItem = new RewardItem();
    private FullScreenContentCallback fullScreenContentCallback;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        // The context, ad unit id and request are ignored here; the real SDK loads an ad for that
        // unit.
        FullScreenAds.load(() -> callback.onAdLoaded(new RewardedAd()), callback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        FullScreenAds.show(() -> fullScreenContentCallback, () -> listener.onUserEarnedReward(rewardItem));
    }
}
