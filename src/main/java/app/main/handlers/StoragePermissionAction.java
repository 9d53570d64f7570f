/*
 * Acts as a dialog action that asks for both the read and the write external storage permissions
 * in one request through the activity's storagePermissionLauncher. It then dismisses the
 * permission dialog. The grant results reach the callback that the launcher was registered with.
 */
package app.main.handlers;

import com.fennemex.vpnplus.ui.main.MainActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.locker.work.PermissionDialog;

import kotlin.jvm.internal.Lambda;

public final class StoragePermissionAction extends Lambda implements Function0 {

    public final MainActivity activity;
    public final PermissionDialog dialog;

    public StoragePermissionAction(MainActivity activity, PermissionDialog dialog) {
        super(0);
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {

        String[] storagePermissions = new String[]{
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
        };

        // Both permissions go in one array, so the user sees a single request and the launcher's
        // callback gets one result per permission.
        activity.storagePermissionLauncher.launch(storagePermissions);

        this.dialog.dismiss();

        return Unit.INSTANCE;
    }

}
