package app.ads;

import app.ads.AdsManager.AdEvent;

import com.google.android.gms.ads.FullScreenContentCallback;

import functions.UnaryFunction;

import lang.UnitValue;

/**
 * After the interstitial closes, reports the dismissal and drops the ad, since a shown ad is not
 * reused.
 */
public final class InterstitialDismissCallback extends FullScreenContentCallback {
   
    public final UnaryFunction<AdEvent, UnitValue> callback;
    public final AdsManager manager;

    public InterstitialDismissCallback(AdsManager adsManager, UnaryFunction listener) {
        this.callback = listener;
        this.manager = adsManager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        UnaryFunction<AdEvent, UnitValue> ee = this.callback;
        if (ee != null) {
            ee.invoke(AdEvent.DISMISSED);
        }
        // Cleared so a new interstitial must be loaded before the next show.
        this.manager.interstitialAd = null;
    }
}
