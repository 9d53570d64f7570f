// Stand-in for com.google.android.gms.ads.FullScreenContentCallback of Google Mobile Ads
// (play-services-ads); the real one is not served here. The app overrides what it needs.
package com.google.android.gms.ads;

/**
 * Told when a full-screen ad opens, closes or cannot be shown.
 */
public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
