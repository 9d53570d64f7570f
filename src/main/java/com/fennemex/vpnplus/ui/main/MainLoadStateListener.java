package com.fennemex.vpnplus.ui.main;

import app.ads.AdsManager;

import hb.l_2;

import ib.i_2;
import ib.j_2;

import java.util.logging.Logger;

import ua.u_2;

/**
 * Callback for ad load state changes on the main screen; a LOADED state calls onAdsLoaded and a
 * FAILED state shows the load failure, while any other state is ignored.
 */
public final class MainLoadStateListener extends j_2 implements l_2 {
    public final MainActivity activity;

    public MainLoadStateListener(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        AdsManager.LoadState loadState = (AdsManager.LoadState) obj;
        i_2.f(loadState, "it");
        MainActivity mainActivity = this.activity;
        if (loadState == AdsManager.LoadState.LOADED) {
            Logger logger = MainActivity.logger;
            mainActivity.onAdsLoaded();
        } else if (loadState == AdsManager.LoadState.FAILED) {
            MainActivity.showLoadFailure(mainActivity);
        }
        // The result is always the shared unit value, whatever the state.
        return u_2.a;
    }
}
