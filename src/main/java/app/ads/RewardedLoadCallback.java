package app.ads;

import app.ads.AdsManager.AdEvent;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import functions.UnaryFunction;

import lang.UnitValue;

import runtime.Checks;

/**
 * Stores a loaded rewarded ad in the manager and reports the outcome to an optional listener.
 */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {

    public final AdsManager manager;

    public final UnaryFunction<AdEvent, UnitValue> callback;

    public RewardedLoadCallback(AdsManager adsManager, UnaryFunction<? super AdEvent, UnitValue> listener) {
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
        // Cleared so that the next load request starts from an empty slot.
        this.manager.rewardedAd = null;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        RewardedAd rewardedAd = (RewardedAd) obj;
        Checks.checkParameterNotNull(rewardedAd, "ad");
        // Set first so the listener sees the ad already available in the manager.
        this.manager.rewardedAd = rewardedAd;
        UnaryFunction<AdEvent, UnitValue> ee = this.callback;
        if (ee != null) {
            ee.invoke(AdEvent.LOADED);
        }
    }
}
