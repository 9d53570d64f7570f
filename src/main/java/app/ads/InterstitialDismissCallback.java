/*
 * On dismissal of the shown interstitial, notifies the optional listener with DISMISSED and then
 * sets the manager's interstitial field to null, so later null checks on that field see no ad.
 */
package app.ads;

import app.ads.AdsManager.AdEvent;

import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class InterstitialDismissCallback extends FullScreenContentCallback {
   
    public final Function1<AdEvent, Unit> callback;
    public final AdsManager manager;

    public InterstitialDismissCallback(AdsManager adsManager, Function1 listener) {
        this.callback = listener;
        this.manager = adsManager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Function1<AdEvent, Unit> ee = this.callback;
        // A null listener is skipped; the field is still cleared.
        if (ee != null) {
            ee.invoke(AdEvent.DISMISSED);
        }
        this.manager.interstitialAd = null;
    }
}
