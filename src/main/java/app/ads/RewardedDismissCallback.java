package app.ads;

import app.ads.AdsManager.AdEvent;

import com.google.android.gms.ads.FullScreenContentCallback;

import functions.UnaryFunction;

import lang.UnitValue;

/**
 * Reports dismissal and drops the shown rewarded ad; here the listener must not be null.
 */
public final class RewardedDismissCallback extends FullScreenContentCallback {
    
    public final UnaryFunction<AdEvent, UnitValue> callback;
    public final AdsManager manager;

    public RewardedDismissCallback(AdsManager adsManager, UnaryFunction listener) {
        this.callback = listener;
        this.manager = adsManager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.callback.invoke(AdEvent.DISMISSED);
        this.manager.rewardedAd = null;
    }
}
