/*
 * Shows a snackbar on the UI thread, where it is posted, saying that a locker file could not be
 * removed, and names the file. WipeFileTask posts it when its walk throws. mode is that task's
 * mode: 0 picks the secure-delete wording and any other value the erase wording.
 */
package app.locker.work;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.binding.CoordinatorBinding;

import com.fennemex.vpnplus.R;
import com.fennemex.vpnplus.ui.locker.LockerActivity;

import filelocker.FileInfo;

import helpers.AnalyticsLogger;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteFailureMessageTask implements Runnable {
    public final LockerActivity activity;
    public final int mode;
    public final FileInfo fileInfo;

    public DeleteFailureMessageTask(LockerActivity activity, int mode, FileInfo fileInfo) {
        this.activity = activity;
        this.mode = mode;
        this.fileInfo = fileInfo;
    }

    @Override
    public final void run() {
        LockerActivity this$1 = (LockerActivity) this.activity;
        Intrinsics.checkNotNullParameter(this$1, "this$0");

        FileInfo fileInfo = (FileInfo) this.fileInfo;
        Intrinsics.checkNotNullParameter(fileInfo, "$fileInfo");
        CoordinatorBinding binding = this$1.binding;

        // binding is a late-initialized property. If it is still unset this throws
        // UninitializedPropertyAccessException, so the task must run only after the activity has
        // bound its views.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        CoordinatorLayout coordinatorLayout = binding.coordinatorLayout;
        Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.coordinatorLayout");

        // Example: mode 0 gives the cannot-be-deleted text, and mode 1 gives the cannot-be-erased
        // text.
        String deletedFailureMessage = this$1.getString(
                mode == 0
                        ? R.string.file_is_can_not_be_deleted
                        : R.string.file_is_can_not_be_erased
        );

        // Formatting uses the default locale. If the resource has no placeholder the name is
        // ignored, because String.format drops extra arguments.
        String formattedMessage = String.format(deletedFailureMessage, fileInfo.name);

        AnalyticsLogger.showSnackbar(coordinatorLayout, formattedMessage);
    }
}
