// Stand-in for com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd of Google
// Mobile Ads (play-services-ads); the real one is not served here. Nothing is fetched or drawn: a
// load and a show only report back through the callbacks the SDK uses.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * An interstitial that gives the user a reward for watching it.
 */
public final class RewardedInterstitialAd {
    private final RewardItem rewardItem = new RewardItem();
    private FullScreenContentCallback fullScreenContentCallback;

    private RewardedInterstitialAd() {
    }

    // Completes on a later turn of the main looper, as the SDK does.
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedInterstitialAdLoadCallback callback) {
        boolean fail = AdRequest.takeFailure();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                callback.onAdFailedToLoad(new LoadAdError());
            } else {
                callback.onAdLoaded(new RewardedInterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    // On a later turn of the main looper the ad opens, the reward is earned and the ad closes,
    // reported to the callback set by then.
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            listener.onUserEarnedReward(rewardItem);
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
