package tasks;

import app.binding.CoordinatorBinding;

import com.fennemex.vpnplus.ui.locker.LockerActivity;

import helpers.AnalyticsLogger;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a locker status message in a snackbar; posted to the UI thread by ShowMessageOnUiThread
 * (kind 2) and UiThreadMessageHandler (kind 4), which both show it the same way.
 */
public final class MessageTask implements Runnable {
    public final int kind;
    public final LockerActivity activity;
    public final String message;

    /**
     * kind only records who posted the task; run ignores it.
     */
    public MessageTask(int kind, LockerActivity activity, String message) {
        this.kind = kind;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        CoordinatorBinding binding = activity.binding;
        // binding is a lateinit property. Before the activity sets it, this throws
        // UninitializedPropertyAccessException rather than a bare NullPointerException.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            // Never reached; it marks the branch as ending.
            throw null;
        }
        AnalyticsLogger.showSnackbar(binding.coordinatorLayout, message);
    }
}
