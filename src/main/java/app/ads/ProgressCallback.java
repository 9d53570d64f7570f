/*
 * Adapts PingTask results to a text callback. A measured time of 1 or more becomes text like
 * 120ms, while a time below 1 or any error becomes an empty string. Nothing is sent when the
 * callback is null.
 */
package app.ads;

import kotlin.jvm.functions.Function1;

import nodes.PingResultCallback;

import ping.PingTask;

import kotlin.Unit;

public final class ProgressCallback implements PingTask.Listener {

    public final Function1<String, Unit> callback;

    public ProgressCallback(PingResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onTimeMeasured(long timeMeasure) {
        Function1<String, Unit> callbacks = callback;
        if (callbacks != null) {
            callbacks.invoke(timeMeasure < 1 ? "" : timeMeasure + "ms");
        }
    }

    @Override
    public final void onError(Exception ex) {
        Function1<String, Unit> callbacks = callback;
        if (callbacks != null) {
            callbacks.invoke("");
        }
    }
}
