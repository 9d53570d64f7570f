// Stand-in for com.google.android.gms.ads.MobileAds of Google Mobile Ads (play-services-ads); the
// real one is not served here. There is nothing to set up, so initializing only reports back.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Entry point of the ads SDK.
 */
public final class MobileAds {

    private MobileAds() {
    }

    /**
     * Starts nothing here; the SDK begins its initialization.
     */
    public static void initialize(Context context) {
        initialize(context, null);
    }

    // The listener runs on the main looper, where the SDK calls it too.
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
        }
    }
}
