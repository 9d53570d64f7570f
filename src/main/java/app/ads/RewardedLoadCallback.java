/*
 * Handles the outcome of a rewarded ad load on the manager's rewardedAd field, storing the ad on
 * success and clearing it on failure, and tells the optional listener LOADED or FAILED.
 */
package app.ads;

import app.ads.AdsManager.AdEvent;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {

    public final AdsManager manager;

    public final Function1<AdEvent, Unit> callback;

    public RewardedLoadCallback(AdsManager adsManager, Function1<? super AdEvent, Unit> listener) {
        this.manager = adsManager;
        this.callback = (Function1<AdEvent, Unit>) listener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "adError");
        // With a null listener only the field changes.
        Function1<AdEvent, Unit> ee = this.callback;
        if (ee != null) {
            ee.invoke(AdEvent.FAILED);
        }
        this.manager.rewardedAd = null;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        RewardedAd rewardedAd = (RewardedAd) obj;
        Intrinsics.checkNotNullParameter(rewardedAd, "ad");
        // Set before the listener runs, so a listener reacting to LOADED already finds the ad in
        // the manager.
        this.manager.rewardedAd = rewardedAd;
        Function1<AdEvent, Unit> ee = this.callback;
        if (ee != null) {
            ee.invoke(AdEvent.LOADED);
        }
    }
}
