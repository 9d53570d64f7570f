/*
 * When a rewarded interstitial is dismissed, sends DISMISSED to the listener and then clears the
 * manager's rewarded interstitial field.
 */
package app.ads;

import app.ads.AdsManager.AdEvent;

import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class RewardedInterstitialDismissCallback extends FullScreenContentCallback {

    public final Function1<AdEvent, Unit> callback;
    public final AdsManager manager;

    public RewardedInterstitialDismissCallback(AdsManager adsManager, Function1 listener) {
        this.callback = listener;
        this.manager = adsManager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // There is no null check: a null listener throws NullPointerException here and the field
        // is not cleared.
        this.callback.invoke(AdEvent.DISMISSED);
        this.manager.rewardedInterstitialAd = null;
    }
}
