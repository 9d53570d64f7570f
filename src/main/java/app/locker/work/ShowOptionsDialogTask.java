/*
 * Opens the locker's options bottom sheet for one file and wires up its four action callbacks. The
 * option value goes through LockerActivity.ArgsInitializer into an OptionsDialogArgs, and its
 * option field is passed to the dialog as an int under the ARGUMENTS key. The callbacks are set
 * after show(). Each is bound to the activity and the file, and the encrypt, decrypt and wipe
 * callbacks are also bound to the dialog.
 */
package app.locker.work;

import android.os.Bundle;

import com.fennemex.vpnplus.ui.locker.LockerActivity;
import com.fennemex.vpnplus.ui.locker.OptionsBottomSheetDialog;
import com.fennemex.vpnplus.ui.locker.OptionsBottomSheetDialog.OptionsDialogArgs;

import filelocker.FileInfo;

import kotlin.jvm.internal.Intrinsics;

public final class ShowOptionsDialogTask implements Runnable {
    public final LockerActivity activity;
    public final int option;
    public final FileInfo fileInfo;

    public ShowOptionsDialogTask(LockerActivity activity, int option, FileInfo fileInfo) {
        this.activity = activity;
        this.option = option;
        this.fileInfo = fileInfo;
    }

    @Override
    public final void run() {
        LockerActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        FileInfo fileInfo = this.fileInfo;
        Intrinsics.checkNotNullParameter(fileInfo, "$fileInfo");
        LockerActivity.ArgsInitializer argsInitializer = new LockerActivity.ArgsInitializer(option);
        OptionsDialogArgs args = new OptionsDialogArgs();
        argsInitializer.invoke(args);
        final OptionsBottomSheetDialog optionsDialog = new OptionsBottomSheetDialog();
        Bundle bundle = new Bundle();
        // Fragment arguments are kept when the dialog fragment is recreated, but the callback
        // fields set below are plain fields and are not kept with them.
        bundle.putInt("ARGUMENTS", args.option);
        optionsDialog.setArguments(bundle);
        optionsDialog.show(activity.getSupportFragmentManager(), (String) null);

        // These are assigned after show() but within the same task, so they are in place before
        // the sheet can handle any click.
        optionsDialog.onShareRequested = new LockerActivity.ShareCallback(activity, fileInfo);
        optionsDialog.onEncryptRequested = new LockerActivity.EncryptCallback(activity, optionsDialog, fileInfo);
        optionsDialog.onDecryptRequested = new LockerActivity.DecryptCallback(activity, optionsDialog, fileInfo);
        optionsDialog.onWipeRequested = new LockerActivity.WipeCallback(activity, optionsDialog, fileInfo);
    }
}
