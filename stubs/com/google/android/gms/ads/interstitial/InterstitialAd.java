// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd of Google Mobile Ads
// (play-services-ads); the real one is not served here. Nothing is fetched or drawn: a load and a
// show only report back through the callbacks the SDK uses.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAds;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * A full-screen ad shown between screens.
 */
public final class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        // Ignores unit id and request; the SDK loads by them.
        FullScreenAds.load(() -> callback.onAdLoaded(new InterstitialAd()), callback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public void show(Activity activity) {
        FullScreenAds.show(() -> fullScreenContentCallback, null);
    }
}
