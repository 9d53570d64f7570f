package app.ads;

import functions.SingleArgFunction;

import nodes.PingResultCallback;

import ping.PingTask;

import types.UnitResult;

/**
 * Turns a measured ping time into row text: "" for errors or times under 1, otherwise e.g. "42ms".
 */
public final class ProgressCallback implements PingTask.Listener {

    public final SingleArgFunction<String, UnitResult> callback;

    public ProgressCallback(PingResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onTimeMeasured(long timeMeasure) {
        SingleArgFunction<String, UnitResult> callbacks = callback;
        if (callbacks != null) {
            callbacks.invoke(timeMeasure < 1 ? "" : timeMeasure + "ms");
        }
    }

    @Override
    public final void onError(Exception ex) {
        SingleArgFunction<String, UnitResult> callbacks = callback;
        if (callbacks != null) {
            callbacks.invoke("");
        }
    }
}
