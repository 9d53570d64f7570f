/*
 * Kotlin one-argument callback that tells the main screen its ads are ready: only the LOADED event
 * calls onAdsReady, every other event is ignored, and Unit is always returned.
 */
package com.fennemex.vpnplus.ui.main;

import app.ads.AdsManager;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import kotlin.Unit;

public final class MainLoadedListener extends Lambda implements Function1 {
    public final MainActivity activity;

    public MainLoadedListener(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        AdsManager.AdEvent evt = (AdsManager.AdEvent) obj;
        Intrinsics.checkNotNullParameter(evt, "it");
        if (evt == AdsManager.AdEvent.LOADED) {
            this.activity.onAdsReady();
        }
        return Unit.INSTANCE;
    }
}
