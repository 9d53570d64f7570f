package app.locker.work;

import android.os.Bundle;

import com.fennemex.vpnplus.ui.locker.LockerActivity;
import com.fennemex.vpnplus.ui.locker.OptionsBottomSheetDialog;
import com.fennemex.vpnplus.ui.locker.OptionsBottomSheetDialog.OptionsDialogArgs;

import filelocker.FileInfo;

import kotlin.jvm.internal.Intrinsics;

public final class ShowOptionsDialogTask implements Runnable {
    public final LockerActivity activity;
    public final int requestCode;
    public final FileInfo fileInfo;

    public ShowOptionsDialogTask(LockerActivity activity, int requestCode, FileInfo fileInfo) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.fileInfo = fileInfo;
    }

    @Override
    public final void run() {
        int i = LockerActivity.REQUEST_CODE;
        LockerActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        FileInfo fileInfo = this.fileInfo;
        Intrinsics.checkNotNullParameter(fileInfo, "$fileInfo");
        int j = OptionsBottomSheetDialog.INITIAL_OPTION;
        LockerActivity.ArgsInitializer argsInitializer = new LockerActivity.ArgsInitializer(requestCode);
        OptionsDialogArgs args = new OptionsDialogArgs();
        argsInitializer.invoke(args);
        final OptionsBottomSheetDialog optionsDialog = new OptionsBottomSheetDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("ARGUMENTS", args.option);
        optionsDialog.setArguments(bundle);
        optionsDialog.show(activity.getSupportFragmentManager(), (String) null);

        optionsDialog.onEraseRequested = new LockerActivity.ShareCallback(activity, fileInfo);
        optionsDialog.onDecryptRequested = new LockerActivity.EncryptCallback(activity, optionsDialog, fileInfo);
        optionsDialog.onDeleteRequested = new LockerActivity.DecryptCallback(activity, optionsDialog, fileInfo);
        optionsDialog.onOptionSelected = new LockerActivity.WipeCallback(activity, optionsDialog, fileInfo);
    }
}
