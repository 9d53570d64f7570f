// Stand-in for the Vungle mediation adapter's base class of app-open ads (R8-obfuscated f4.a_2);
// the real one is not served here. Its load fetches nothing: it runs the subclass's two hooks and
// reports the ad loaded, and showing it reports it opened and closed.
package f4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;
import com.vungle.ads.c_2;

/**
 * An app-open ad loaded for the mediation caller; subclasses say what markup to load and set up
 * the ad config.
 */
public abstract class a_2 implements MediationAppOpenAd {
    public final MediationAppOpenAdConfiguration configuration;
    public final MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback> loadCallback;
    public final e4.a_2 vungleFactory;

    /** The markup the last load was made with; null for a placement load without a bid. */
    public String adMarkup;

    private MediationAppOpenAdCallback adCallback;

    public a_2(MediationAppOpenAdConfiguration configuration, MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback> loadCallback, e4.a_2 vungleFactory) {
        this.configuration = configuration;
        this.loadCallback = loadCallback;
        this.vungleFactory = vungleFactory;
    }

    /** The bid markup to load, or null to load the placement without a bid. */
    public abstract String a(MediationAppOpenAdConfiguration configuration);

    /** Applies the request's settings to the ad config before the load. */
    public abstract void b(c_2 adConfig, MediationAppOpenAdConfiguration configuration);

    // Started by the mediation caller; the result comes on a later turn of the main looper, and
    // the caller's answer is kept to report the ad's later events to.
    public final void c() {
        c_2 adConfig = vungleFactory.a();
        b(adConfig, configuration);
        adMarkup = a(configuration);
        new Handler(Looper.getMainLooper()).post(() -> adCallback = loadCallback.onSuccess(this));
    }

    // Before a load has completed there is no ad, so nothing is reported.
    @Override
    public void showAd(Context context) {
        MediationAppOpenAdCallback callback = adCallback;
        if (callback != null) {
            callback.onAdOpened();
            callback.onAdClosed();
        }
    }
}
