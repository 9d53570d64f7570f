/*
 * Receives plugin results as a LogSink and applies each one to the main screen one second later on
 * the main thread, through a mode 0 DeferredTask built from the stored binding and activity.
 */
package app.main.handlers;

import android.os.Handler;
import android.os.Looper;

import app.binding.MainContentBinding;
import plugin.LogSink;
import plugin.PluginResult;

import com.fennemex.vpnplus.ui.main.MainActivity;

public final class DelayedStatusHandler implements LogSink {

    public final MainContentBinding binding;
    public final MainActivity activity;

    public DelayedStatusHandler(MainContentBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void write(final PluginResult pluginResult) {
        // Each write makes a new main-looper Handler, so every result gets its own 1000 ms delay,
        // and results run in the order they were posted.
        new Handler(Looper.getMainLooper()).postDelayed(new DeferredTask(this.binding, pluginResult, this.activity, 0), 1000L);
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
