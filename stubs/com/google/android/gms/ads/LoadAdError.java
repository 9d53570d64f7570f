// Stand-in for com.google.android.gms.ads.LoadAdError of Google Mobile Ads (play-services-ads); the
// real one is not served here. Handed to load callbacks when AdRequest's test switch fails a load.
package com.google.android.gms.ads;

/**
 * Why an ad could not be loaded.
 */
public final class LoadAdError extends AdError {
}
