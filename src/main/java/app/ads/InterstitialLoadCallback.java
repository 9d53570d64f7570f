package app.ads;

import app.ads.AdsManager.AdEvent;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import functions.UnaryFunction;

import lang.UnitValue;

import runtime.Checks;

/**
 * Stores a loaded interstitial in the manager and reports the result to an optional listener.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final AdsManager manager;

    public final UnaryFunction<AdEvent, UnitValue> callback;

    public InterstitialLoadCallback(AdsManager adsManager, UnaryFunction<? super AdEvent, UnitValue> listener) {
        this.manager = adsManager;
        this.callback = (UnaryFunction<AdEvent, UnitValue>) listener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Checks.checkParameterNotNull(loadAdError, "adError");
        UnaryFunction<AdEvent, UnitValue> ee = this.callback;
        if (ee != null) {
            // Listener is told before the slot is cleared.
            ee.invoke(AdEvent.FAILED);
        }
        // Clearing the slot lets a later load attempt fill it again.
        this.manager.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        InterstitialAd interstitialAd = (InterstitialAd) obj;
        Checks.checkParameterNotNull(interstitialAd, "ad");
        // Stored before notifying, so the listener can show the ad at once.
        this.manager.interstitialAd = interstitialAd;
        UnaryFunction<AdEvent, UnitValue> ee = this.callback;
        if (ee != null) {
            ee.invoke(AdEvent.LOADED);
        }
    }
}
