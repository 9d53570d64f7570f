// Stand-in for com.google.android.gms.ads.AdSize of Google Mobile Ads (play-services-ads); the
// real one is not served here. Only the sizes the app asks for, with their width and height in dp,
// which the banner view takes.
package com.google.android.gms.ads;

/**
 * A banner size.
 */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize FULL_BANNER = new AdSize(468, 60);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);

    final int widthDp;
    final int heightDp;

    private AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
