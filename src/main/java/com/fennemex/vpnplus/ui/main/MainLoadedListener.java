package com.fennemex.vpnplus.ui.main;

import app.ads.AdsManager;

import hb.l_2;

import ib.i_2;
import ib.j_2;

import java.util.logging.Logger;

import ua.u_2;

/**
 * Callback that reacts only to a LOADED ad state by calling onAdsReady; every other state is
 * ignored.
 */
public final class MainLoadedListener extends j_2 implements l_2 {
    public final MainActivity activity;

    public MainLoadedListener(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        AdsManager.LoadState evt = (AdsManager.LoadState) obj;
        // Rejects a null state before the comparison.
        i_2.f(evt, "it");
        if (evt == AdsManager.LoadState.LOADED) {
            Logger logger = MainActivity.logger;
            this.activity.onAdsReady();
        }
        return u_2.a;
    }
}
