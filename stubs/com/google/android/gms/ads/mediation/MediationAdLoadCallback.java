// Stand-in for com.google.android.gms.ads.mediation.MediationAdLoadCallback of Google Mobile Ads
// (play-services-ads); the real one is not served here. Implemented by the mediation caller.
package com.google.android.gms.ads.mediation;

/**
 * Told by an adapter that its ad has loaded; answers with the callback the adapter reports the
 * ad's later events to.
 */
public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    /**
     * Unlike the real interface, there is no onFailure here, so an adapter cannot report a failed
     * load.
     */
    MediationAdCallbackT onSuccess(MediationAdT ad);
}
