/*
 * Acts as a dialog action that sends the user to the system screen for granting this app all-files
 * access, with the app named by a package URI. It then dismisses the permission dialog. The result
 * comes back through the activity's allFilesAccessLauncher, which must already be registered for
 * launch to work.
 */
package app.main.handlers;

import android.content.Intent;
import android.net.Uri;

import com.fennemex.vpnplus.ui.main.MainActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.locker.work.PermissionDialog;

import kotlin.jvm.internal.Lambda;

public final class ManageStorageAction extends Lambda implements Function0 {

    public final MainActivity activity;
    public final PermissionDialog dialog;

    public ManageStorageAction(MainActivity activity, PermissionDialog dialog) {
        super(0);
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {

        // Example: a package name of a.b gives the data URI package:a.b, which selects this app on
        // the settings screen.
        activity.allFilesAccessLauncher.launch(new Intent(
                "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION",
                Uri.parse("package:" + activity.getPackageName())
        ));

        this.dialog.dismiss();

        return Unit.INSTANCE;
    }
}
