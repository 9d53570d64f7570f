// Stand-in for com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration of Google
// Mobile Ads (play-services-ads); the real one is not served here. The adapter reads nothing from
// it here (it loads no bid and sets no watermark), so it carries nothing.
package com.google.android.gms.ads.mediation;

/**
 * The request the mediation caller hands to an app-open adapter.
 */
public final class MediationAppOpenAdConfiguration {
}
