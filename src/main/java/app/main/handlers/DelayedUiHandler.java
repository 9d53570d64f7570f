/*
 * Defers each plugin result to the main thread, where a mode 0 DeferredTask applies it to the
 * stored binding and activity. It differs from DelayedStatusHandler only in its longer delay.
 * Level and flush use the interface defaults.
 */
package app.main.handlers;

import android.os.Handler;
import android.os.Looper;

import app.binding.MainContentBinding;
import plugin.LogSink;
import plugin.PluginResult;

import com.fennemex.vpnplus.ui.main.MainActivity;

public final class DelayedUiHandler implements LogSink {

    public final MainContentBinding binding;
    public final MainActivity activity;

    /**
     * The binding and activity are kept for the sink's lifetime and reused by every write.
     */
    public DelayedUiHandler(MainContentBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void write(PluginResult pluginResult) {
        // 1500 ms delay; mode 0 makes DeferredTask run the status-update branch.
        new Handler(Looper.getMainLooper()).postDelayed(new DeferredTask(binding, pluginResult, activity, 0), 1500L);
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
