// Part of the Google Mobile Ads stand-in (the real play-services-ads is not served here), not a
// class of the SDK: how every full-screen ad kind loads and shows here. Nothing is fetched or drawn.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;
import java.util.function.Supplier;

public final class FullScreenAds {
    private FullScreenAds() {
    }

    /**
     * Completes a load on a later turn of the main looper, as the SDK does: with a LoadAdError when
     * AdRequest's test switch asks for a failure, else with the ad.
     */
    public static void load(Runnable onLoaded, Consumer<LoadAdError> onFailed) {
        boolean fail = AdRequest.takeFailure();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                onFailed.accept(new LoadAdError());
            } else {
                onLoaded.run();
            }
        });
    }

    /**
     * On a later turn of the main looper the ad opens, the reward (for the rewarded kinds, else
     * null) is earned and the ad closes. The app may set its callback after calling show, so it is
     * read only then.
     */
    public static void show(Supplier<FullScreenContentCallback> contentCallback, Runnable reward) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback callback = contentCallback.get();
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            if (reward != null) {
                reward.run();
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
