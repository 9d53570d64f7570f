/*
 * Acts as a log sink that watches written plugin results for a true value. On a true value it
 * posts a ShowSettingsRunnable with mode 3 to the main thread. Posting through a main-looper
 * Handler lets write be called from any thread while the UI work still runs on the main thread.
 * Level and flush calls go to the interface defaults.
 */
package app.main.handlers;

import android.os.Handler;
import android.os.Looper;

import app.binding.MainContentBinding;

import com.fennemex.vpnplus.ui.main.MainActivity;

import plugin.LogSink;
import plugin.PluginResult;


import runnables.ShowSettingsRunnable;

public final class JsBridgeListener implements LogSink {

    public final MainContentBinding binding;
    public final MainActivity activity;

    public JsBridgeListener(MainContentBinding binding, MainActivity activity) {
        this.binding = binding;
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
            // This writes into the result object itself, so later readers of the same PluginResult
            // see the value in its json field.
            e.json = e.value;
        }

        // parseBoolean ignores case and returns false for null or any other text, so only "true"
        // in some casing triggers the post.
        if (Boolean.parseBoolean(e.json)) {

            new Handler(Looper.getMainLooper()).post(new ShowSettingsRunnable(3, binding, activity));

        }

    }

    @Override
    public final void flush() {
        LogSink.DefaultImpls.flush(this);
    }

}
