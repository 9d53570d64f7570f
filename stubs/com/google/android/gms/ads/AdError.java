// Stand-in for com.google.android.gms.ads.AdError of Google Mobile Ads (play-services-ads); the
// real one is not served here. The app only receives it, so it carries nothing.
package com.google.android.gms.ads;

/**
 * Why an ad could not be loaded or shown.
 */
public class AdError {
}
