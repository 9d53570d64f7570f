// Stand-in for com.google.android.gms.ads.AdSize of Google Mobile Ads (play-services-ads); the
// real one is not served here. Only the sizes the app asks for; nothing is drawn, so they are
// just distinct values.
package com.google.android.gms.ads;

/**
 * A banner size.
 */
public final class AdSize {
    public static final AdSize BANNER = new AdSize();
    public static final AdSize FULL_BANNER = new AdSize();
    public static final AdSize LARGE_BANNER = new AdSize();

    private AdSize() {
    }
}
