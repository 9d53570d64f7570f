// Stand-in for com.google.android.gms.ads.AdRequest of Google Mobile Ads (play-services-ads); the
// real one is not served here. A request carries nothing, since nothing is fetched.
package com.google.android.gms.ads;

/**
 * One ad request, made by its Builder.
 */
public final class AdRequest {

    /**
     * Test switch, never set by the app: while above zero, each load fails with a LoadAdError
     * and takes one off, so the callers' failure paths can be reached.
     */
    public static int failingLoads;

    AdRequest() {
    }

    /** Whether the load being made now is one of the failures the switch asks for. */
    public static boolean takeFailure() {
        if (failingLoads > 0) {
            failingLoads--;
            return true;
        }
        return false;
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
