/*
 * Turns an ad load result into a call on the main activity. A LOADED event goes to onAdLoaded and
 * a FAILED event goes to onAdUnavailable. Any other event is ignored. The callback always returns
 * Unit, so the caller gets nothing back.
 */
package app.main.handlers;

import app.ads.AdsManager;

import com.fennemex.vpnplus.ui.main.MainActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdLoadedCallback extends Lambda implements Function1 {
    public final MainActivity activity;

    public AdLoadedCallback(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        AdsManager.AdEvent it = (AdsManager.AdEvent) o;
        Intrinsics.checkNotNullParameter(it, "it");

        if (it == AdsManager.AdEvent.LOADED) {

            MainActivity.onAdLoaded(activity);

        } else if (it == AdsManager.AdEvent.FAILED) {

            MainActivity.onAdUnavailable(activity);

        }

        return Unit.INSTANCE;
    }
}
