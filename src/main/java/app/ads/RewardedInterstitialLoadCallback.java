package app.ads;

import app.ads.AdsManager.AdEvent;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import functions.UnaryFunction;

import lang.UnitValue;

import runtime.Checks;

/**
 * Stores a loaded rewarded interstitial in the manager and reports the outcome to an optional
 * listener, which may be null.
 */
public final class RewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {

    public final AdsManager manager;

    public final UnaryFunction<AdEvent, UnitValue> callback;

    public RewardedInterstitialLoadCallback(AdsManager adsManager, UnaryFunction<? super AdEvent, UnitValue> listener) {
        this.manager = adsManager;
        this.callback = (UnaryFunction<AdEvent, UnitValue>) listener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Checks.checkParameterNotNull(loadAdError, "adError");
        UnaryFunction<AdEvent, UnitValue> ee = this.callback;
        if (ee != null) {
            ee.invoke(AdEvent.FAILED);
        }
        // Cleared so that the init listener or another caller will load a fresh one later.
        this.manager.rewardedInterstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        RewardedInterstitialAd rewardedInterstitialAd = (RewardedInterstitialAd) obj;
        Checks.checkParameterNotNull(rewardedInterstitialAd, "ad");
        // Stored before notifying, so a LOADED listener can show it immediately.
        this.manager.rewardedInterstitialAd = rewardedInterstitialAd;
        UnaryFunction<AdEvent, UnitValue> ee = this.callback;
        if (ee != null) {
            ee.invoke(AdEvent.LOADED);
        }
    }
}
