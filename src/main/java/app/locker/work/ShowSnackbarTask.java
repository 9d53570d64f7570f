/*
 * Shows a given message as a snackbar on the locker screen's coordinator layout. Both taskType
 * branches do the same steps: check the activity and message for null, require the
 * late-initialized binding, and pass the message to AnalyticsLogger.showSnackbar. It touches
 * views, so it has to run on the UI thread.
 */
package app.locker.work;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.binding.CoordinatorBinding;

import com.fennemex.vpnplus.ui.locker.LockerActivity;

import helpers.AnalyticsLogger;

import kotlin.jvm.internal.Intrinsics;

public final class ShowSnackbarTask implements Runnable {
    public final int taskType;
    public final LockerActivity activity;
    public final String message;

    public ShowSnackbarTask(LockerActivity activity, String message, int taskType) {
        this.taskType = taskType;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                LockerActivity activity = (LockerActivity) this.activity;
                String it = (String) this.message;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null message fails here with a NullPointerException that names $it, so it
                // never reaches the snackbar.
                Intrinsics.checkNotNullParameter(it, "$it");
                CoordinatorBinding binding = activity.binding;
                if (binding == null) {
                    // This throws if the activity has not assigned binding yet, so the task must
                    // run after the views are bound.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                CoordinatorLayout coordinatorLayout = binding.coordinatorLayout;
                Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.coordinatorLayout");
                AnalyticsLogger.showSnackbar(coordinatorLayout, it);
                return;

            // These are the same steps as case 0, so the value of taskType does not change the
            // result.
            default:
                LockerActivity activity1 = (LockerActivity) this.activity;
                String it1 = (String) this.message;

                Intrinsics.checkNotNullParameter(activity1, "this$0");
                Intrinsics.checkNotNullParameter(it1, "$it");
                CoordinatorBinding binding1 = activity1.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                CoordinatorLayout coordinatorLayout1 = binding1.coordinatorLayout;
                Intrinsics.checkNotNullExpressionValue(coordinatorLayout1, "binding.coordinatorLayout");
                AnalyticsLogger.showSnackbar(coordinatorLayout1, it1);
        }
    }
}
