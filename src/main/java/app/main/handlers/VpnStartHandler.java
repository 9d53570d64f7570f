/*
 * Decides how a connection starts once the plugin reports whether it may go ahead directly. A true
 * result shows an interstitial when isAdEnabled(1) and then connects to the current server.
 * Otherwise, when isAdEnabled(2), it shows StartDialogFragment, and the user's choice leads to
 * startWithAd or to startConnection with the server list. With neither, it calls startConnection
 * straight away.
 */
package app.main.handlers;

import android.os.Bundle;

import app.binding.MainBinding;
import plugin.LogSink;
import plugin.PluginResult;

import com.fennemex.vpnplus.ui.main.MainActivity;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;

public final class VpnStartHandler implements LogSink {

    public final MainActivity activity;
    public final JSONArray serverList;

    public VpnStartHandler(MainActivity activity, JSONArray serverList) {
        this.activity = activity;
        this.serverList = serverList;
    }

    @Override
    public final void write(PluginResult pluginResult) {
        // A missing json payload is filled from the plain value, so a value of "true" (any case)
        // counts as true, as a json "true" does.
        if (pluginResult.json == null) {
            // This writes into the caller's PluginResult object itself.
            pluginResult.json = pluginResult.value;
        }
        // parseBoolean returns false for null and for any text other than "true", so a missing
        // value and "1" both take the paths below.
        if (Boolean.parseBoolean(pluginResult.json)) {
            if (this.activity.isAdEnabled(1)) {
                this.activity.showInterstitialAd();
            }
            MainActivity.connect(this.activity, this.activity.getCurrentServer());
            return;
        }
        if (this.activity.isAdEnabled(2)) {
            // Let the user choose between starting with or without an ad
            Function1<StartDialogFragment.Labels, Unit> buildLabels = labelsBuilder(this.activity);
            StartDialogFragment.Labels labels = new StartDialogFragment.Labels();
            buildLabels.invoke(labels);
            StartDialogFragment startDialogFragment = new StartDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("WITH_ADS", labels.withAdsText);
            bundle.putString("WITHOUT_ADS", labels.withoutAdsText);
            startDialogFragment.setArguments(bundle);
            // The callbacks are assigned after show; show commits its fragment transaction
            // asynchronously, so they are in place before the sheet can be tapped.
            startDialogFragment.show(this.activity.getSupportFragmentManager(), null);
            startDialogFragment.onResult = adsChoiceCallback(this.activity, this.serverList);
            // This re-enables the connect button however the sheet closes, whether by a start
            // button, by close, or by any other dismissal.
            startDialogFragment.onDismissed = enableButtonAction(this.activity);
            return;
        }
        MainActivity.startConnection(this.activity, this.serverList);
    }

    private static Function1<Boolean, Unit> adsChoiceCallback(final MainActivity activity, final JSONArray serverList) {
        return withAds -> {
            if (withAds) {
                MainActivity.startWithAd(activity);
            } else {
                // The flag is set first, so it is already true when startConnection runs.
                activity.skipRewardedAd = true;
                MainActivity.startConnection(activity, serverList);
            }
            return Unit.INSTANCE;
        };
    }

    private static Function0<Unit> enableButtonAction(final MainActivity activity) {
        return () -> {
            MainBinding binding = activity.binding;
            if (binding == null) {
                // A dismissal before the activity's binding is set throws here instead of
                // re-enabling the button.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.content.connectButton.setEnabled(true);
            return Unit.INSTANCE;
        };
    }

    private static Function1<StartDialogFragment.Labels, Unit> labelsBuilder(final MainActivity activity) {
        return labels -> {
            // String.valueOf turns a null label into the text "null" instead of leaving the field
            // null.
            labels.withAdsText = String.valueOf(activity.withAdsLabel);
            labels.withoutAdsText = String.valueOf(activity.withoutAdsLabel);
            return Unit.INSTANCE;
        };
    }

    @Override
    public final void setLevel(int i) {
        LogSink.DefaultImpls.setLevel(this, i);
    }

    @Override
    public final void flush() {
        LogSink.DefaultImpls.flush(this);
    }

}
