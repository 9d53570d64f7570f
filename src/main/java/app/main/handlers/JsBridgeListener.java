package app.main.handlers;

import android.os.Handler;
import android.os.Looper;

import app.binding.MainContentBinding;

import com.fennemex.vpnplus.ui.main.MainActivity;

import plugin.LogSink;
import plugin.PluginResult;


import runnables.ShowSettingsRunnable;

public final class JsBridgeListener implements LogSink {

    public final MainContentBinding store;
    public final MainActivity activity;

    public JsBridgeListener(MainContentBinding store, MainActivity activity) {
        this.store = store;
        this.activity = activity;
    }

    @Override
    public final void setLevel(int i) {
        LogSink.DefaultImpls.setLevel(this, i);
    }

    @Override
    public final void write(PluginResult e) {

        // With no json payload the plain value is read, so a value of "true" counts as true
        if (e.json == null) {
            e.json = e.value;
        }

        String str = e.json;

        if (Boolean.parseBoolean(str)) {

            new Handler(Looper.getMainLooper()).post(new ShowSettingsRunnable(3, store, activity));

        }

    }

    @Override
    public final void flush() {
        LogSink.DefaultImpls.flush(this);
    }

}
