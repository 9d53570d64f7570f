// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd of Google Mobile Ads
// (play-services-ads); the real one is not served here. Nothing is fetched or drawn: a load and a
// show only report back through the callbacks the SDK uses.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * A full-screen ad that gives the user a reward for watching it.
 */
public final class RewardedAd {
    private final RewardItem rewardItem = new RewardItem();
    private FullScreenContentCallback fullScreenContentCallback;

    private RewardedAd() {
    }

    // Completes on a later turn of the main looper, as the SDK does.
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        boolean fail = AdRequest.takeFailure();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                callback.onAdFailedToLoad(new LoadAdError());
            } else {
                callback.onAdLoaded(new RewardedAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    // On a later turn of the main looper the ad opens, the reward is earned and the ad closes;
    // the app sets its callback after calling show, so it is read only then.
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
