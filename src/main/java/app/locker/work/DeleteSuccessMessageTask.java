/*
 * Shows a snackbar on the UI thread confirming that a locker file was removed, with the file's
 * name in the text. WipeFileTask posts it once its whole walk finishes without an exception. mode
 * is passed on from that task, so the wording follows how the file was wiped.
 */
package app.locker.work;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.binding.CoordinatorBinding;

import com.fennemex.vpnplus.R;
import com.fennemex.vpnplus.ui.locker.LockerActivity;

import filelocker.FileInfo;

import helpers.AnalyticsLogger;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteSuccessMessageTask implements Runnable {
    public final LockerActivity activity;
    public final int mode;
    public final FileInfo fileInfo;

    public DeleteSuccessMessageTask(LockerActivity activity, int mode, FileInfo fileInfo) {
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
        // The task must run after the activity has assigned binding; otherwise this throws instead
        // of showing anything.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        CoordinatorLayout coordinatorLayout = binding.coordinatorLayout;
        Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.coordinatorLayout");

        // 0 is the secure multi-pass wipe and gets the deleted-securely text; any other mode gets
        // the erased text.
        String deletedSuccessMessage = this$1.getString(
                mode == 0 ?
                        R.string.file_is_deleted_securely
                        : R.string.file_is_erased
        );

        // The file name fills the resource's format placeholder, for example a %s in the chosen
        // string.
        String formattedMessage = String.format(deletedSuccessMessage, fileInfo.name);

        AnalyticsLogger.showSnackbar(coordinatorLayout, formattedMessage);
    }
}
