package dispatch;

import app.ads.AdsManager;
import app.ads.InterstitialLoadCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.functions.Function1;

/**
 * Task queued on the ads manager's main executor; the index selects the work. Only the index the
 * app constructs is held: 4 loads the interstitial.
 */
public final class IndexedTask implements Runnable {
    public final int index;
    public final Object payload;
    public final Object argument;

    /**
     * For index 4, payload must be the AdsManager and argument a Function1 or null; other types
     * fail the casts.
     */
    public IndexedTask(int index, Object payload, Object argument) {
        this.index = index;
        this.payload = payload;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (index) {
            case 4:
                AdsManager manager = (AdsManager) payload;
                // The callback fills the manager's slot; the listener (argument) may be null.
                InterstitialLoadCallback callback = new InterstitialLoadCallback(manager, (Function1) argument);
                // Starts the load on the thread running this task. The result comes later through
                // the callback.
                InterstitialAd.load(manager.appContext, manager.interstitialAdUnitId, new AdRequest.Builder().build(), callback);
                return;
            default:
                // Any other index fails loudly rather than doing nothing.
                throw new IllegalArgumentException("Unknown task index " + index);
        }
    }
}
