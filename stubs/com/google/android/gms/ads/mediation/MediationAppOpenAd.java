// Stand-in for com.google.android.gms.ads.mediation.MediationAppOpenAd of Google Mobile Ads
// (play-services-ads); the real one is not served here.
package com.google.android.gms.ads.mediation;

import android.content.Context;

/**
 * An app-open ad loaded by a mediation adapter, shown when the mediation caller asks.
 */
public interface MediationAppOpenAd {
    void showAd(Context context);
}
