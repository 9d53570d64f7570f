/*
 * Handles the outcome of a rewarded interstitial load: success stores the ad in the manager and
 * then notifies LOADED, failure notifies FAILED and then sets the field to null; the listener is
 * optional in both paths.
 */
package app.ads;

import app.ads.AdsManager.AdEvent;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class RewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {

    public final AdsManager manager;

    public final Function1<AdEvent, Unit> callback;

    public RewardedInterstitialLoadCallback(AdsManager adsManager, Function1<? super AdEvent, Unit> listener) {
        this.manager = adsManager;
        this.callback = (Function1<AdEvent, Unit>) listener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "adError");
        Function1<AdEvent, Unit> ee = this.callback;
        if (ee != null) {
            ee.invoke(AdEvent.FAILED);
        }
        // Cleared after the listener call, so during FAILED the field can still hold a previously
        // loaded ad.
        this.manager.rewardedInterstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // Any other type from the SDK fails here with ClassCastException before the manager
        // changes.
        RewardedInterstitialAd rewardedInterstitialAd = (RewardedInterstitialAd) obj;
        Intrinsics.checkNotNullParameter(rewardedInterstitialAd, "ad");
        this.manager.rewardedInterstitialAd = rewardedInterstitialAd;
        Function1<AdEvent, Unit> ee = this.callback;
        if (ee != null) {
            ee.invoke(AdEvent.LOADED);
        }
    }
}
