package app.ads;

import app.ads.AdsManager.AdEvent;

import com.google.android.gms.ads.FullScreenContentCallback;

import functions.UnaryFunction;

import lang.UnitValue;

/**
 * Reports dismissal and drops the shown rewarded interstitial; the listener is required to be
 * non-null.
 */
public final class RewardedInterstitialDismissCallback extends FullScreenContentCallback {

    public final UnaryFunction<AdEvent, UnitValue> callback;
    public final AdsManager manager;

    public RewardedInterstitialDismissCallback(AdsManager adsManager, UnaryFunction listener) {
        this.callback = listener;
        this.manager = adsManager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.callback.invoke(AdEvent.DISMISSED);
        this.manager.rewardedInterstitialAd = null;
    }
}
