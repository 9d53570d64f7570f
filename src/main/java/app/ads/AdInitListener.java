/*
 * Responds to the ads SDK finishing initialization by checking which of the manager's two cached
 * ads, rewarded interstitial and interstitial, is still null and submitting one task per missing
 * ad to the manager's main executor.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import dispatch.IndexedTask;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import workers.AdLoadRunnable;

public final class AdInitListener implements OnInitializationCompleteListener {

    public final AdsManager manager;

    public AdInitListener(AdsManager manager) {
        this.manager = manager;
    }
    
    // Once the SDK is ready, loads each ad that is not cached yet.
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        AdsManager adsManager = this.manager;
        // Throws a NullPointerException if the listener was built with a null manager, before any
        // field is read.
        Intrinsics.checkNotNullParameter(adsManager, "this$0");
        Intrinsics.checkNotNullParameter(initializationStatus, "it");
        RewardedInterstitialAd rewardedInterstitialAd = adsManager.rewardedInterstitialAd;
        Executor executor = adsManager.mainExecutor;
        if (rewardedInterstitialAd == null) {
            executor.execute(new AdLoadRunnable(2, adsManager, null));
        }
        // The two checks are independent, so one callback can queue both tasks, one of them, or
        // none.
        if (adsManager.interstitialAd == null) {
            executor.execute(new IndexedTask(4, adsManager, null));
        }
    }
}
