/*
 * Runs one of three jobs selected by taskType, using three untyped fields whose types depend on
 * that job. With 0 it decrypts a locker file and, if that throws, posts an ActionRunnable to
 * report the failure on the UI thread. In either case it then posts a ShowSettingsRunnable for the
 * options dialog. 1 and any other value pass the three fields to ad-library routines.
 */
package app.locker.work;

import admodel.AdPayload;

import com.fennemex.vpnplus.ui.locker.LockerActivity;
import com.fennemex.vpnplus.ui.locker.OptionsBottomSheetDialog;
import com.fennemex.vpnplus.ui.locker.UiThreadMessageHandler;
import com.vungle.ads.internal.load.e$a;

import filelocker.FileInfo;
import filelocker.FileLocker;

import kotlin.jvm.internal.Intrinsics;

import runnables.ShowSettingsRunnable;

import uitasks.ActionRunnable;

public final class ShredFileTask implements Runnable {
    public final int taskType;
    public final Object activity;
    public final Object fileInfo;
    public final Object optionsDialog;

    public ShredFileTask(Object activity, Object fileInfo, Object optionsDialog, int taskType) {
        this.taskType = taskType;
        this.activity = activity;
        this.fileInfo = fileInfo;
        this.optionsDialog = optionsDialog;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                LockerActivity activity = (LockerActivity) this.activity;
                FileInfo fileInfo = (FileInfo) this.fileInfo;
                OptionsBottomSheetDialog optionsDialog = (OptionsBottomSheetDialog) this.optionsDialog;


                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(fileInfo, "$fileInfo");
                Intrinsics.checkNotNullParameter(optionsDialog, "$optionsDialog");

                try {
                    // FileLocker.decrypt gets the file's path and a UiThreadMessageHandler built
                    // on the activity.
                    FileLocker.decrypt(activity, fileInfo.path, new UiThreadMessageHandler(activity));
                } catch (Exception e) {
                    // A failure is reported on the UI thread with ActionRunnable code 2 and the
                    // file; it does not stop the step below.
                    activity.runOnUiThread(new ActionRunnable(2, activity, fileInfo));
                }
                // This is posted after every decrypt attempt, whether it succeeded or failed.
                activity.runOnUiThread(new ShowSettingsRunnable(2, optionsDialog, activity));
                return;
            case 1:
                e$a.b((com.vungle.ads.internal.load.e) this.activity, (Throwable) this.fileInfo, (AdPayload) this.optionsDialog);
                return;
            default:
                com.vungle.ads.internal.network.e.a((com.vungle.ads.internal.network.e) this.activity, (String) this.fileInfo, (String) this.optionsDialog);

        }
    }

}
