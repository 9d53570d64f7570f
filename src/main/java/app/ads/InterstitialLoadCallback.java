/*
 * Handles the outcome of an interstitial load on the shared manager: success stores the ad,
 * failure clears the field, and in both cases the optional listener is told LOADED or FAILED.
 */
package app.ads;

import app.ads.AdsManager.AdEvent;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final AdsManager manager;

    public final Function1<AdEvent, Unit> callback;

    public InterstitialLoadCallback(AdsManager adsManager, Function1<? super AdEvent, Unit> listener) {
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
        // Runs after the listener, so during a FAILED notification the field can still hold an
        // earlier ad.
        this.manager.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        InterstitialAd interstitialAd = (InterstitialAd) obj;
        Intrinsics.checkNotNullParameter(interstitialAd, "ad");
        // Stored before LOADED is sent, so a listener that reads the manager already finds the new
        // ad.
        this.manager.interstitialAd = interstitialAd;
        Function1<AdEvent, Unit> ee = this.callback;
        if (ee != null) {
            ee.invoke(AdEvent.LOADED);
        }
    }
}
