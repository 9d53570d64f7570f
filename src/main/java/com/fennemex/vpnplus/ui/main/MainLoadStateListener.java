/*
 * Routes ad load events to the main screen as a one-argument Kotlin function. A LOADED event calls
 * onAdsLoaded, FAILED shows the load failure through MainActivity's static helper, and any other
 * event does nothing.
 */
package com.fennemex.vpnplus.ui.main;

import app.ads.AdsManager;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import kotlin.Unit;

public final class MainLoadStateListener extends Lambda implements Function1 {
    public final MainActivity activity;

    public MainLoadStateListener(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        AdsManager.AdEvent loadState = (AdsManager.AdEvent) obj;
        Intrinsics.checkNotNullParameter(loadState, "it");
        MainActivity mainActivity = this.activity;
        if (loadState == AdsManager.AdEvent.LOADED) {
            mainActivity.onAdsLoaded();
        } else if (loadState == AdsManager.AdEvent.FAILED) {
            MainActivity.showLoadFailure(mainActivity);
        }
        // Unit is returned for every event, because the Function1 contract requires a value.
        return Unit.INSTANCE;
    }
}
