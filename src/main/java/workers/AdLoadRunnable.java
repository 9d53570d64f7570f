package workers;

import app.ads.AdsManager;
import app.ads.RewardedInterstitialLoadCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import kotlin.jvm.functions.Function1;

/**
 * Ad load queued on the manager's main executor; the task type selects the load. Only the type
 * the app constructs is held: 2 loads the rewarded interstitial.
 */
public final class AdLoadRunnable implements Runnable {
    public final int taskType;
    public final Object payload;
    public final Object argument;

    public AdLoadRunnable(int taskType, Object payload, Object argument) {
        this.taskType = taskType;
        this.payload = payload;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Any type other than 2 throws rather than doing nothing, so a wrong task type fails at
        // once.
        switch (taskType) {
            case 2:
                AdsManager manager = (AdsManager) payload;
                // The callback fills the manager's slot; the listener (argument) may be null.
                RewardedInterstitialLoadCallback callback = new RewardedInterstitialLoadCallback(manager, (Function1) argument);
                // The result arrives later through the callback on the main executor; nothing is
                // stored here.
                RewardedInterstitialAd.load(manager.appContext, manager.rewardedInterstitialAdUnitId, new AdRequest.Builder().build(), callback);
                return;
            default:
                throw new IllegalArgumentException("Unknown task type " + taskType);
        }
    }
}
