// Stand-in for com.google.android.gms.ads.initialization.OnInitializationCompleteListener of Google
// Mobile Ads (play-services-ads); the real one is not served here.
package com.google.android.gms.ads.initialization;

/**
 * Told when the ads SDK has initialized.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
