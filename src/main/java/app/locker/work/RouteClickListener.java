/*
 * Turns one click into one of five actions selected by kind, casting target to the type that
 * action needs. Kind 0 dismisses a ConfirmDialog and then runs its onConfirm. Kind 1 shows
 * encryption progress and calls the encrypt callback. Kind 2 dismisses a PermissionDialog, and
 * kind 3 opens SettingsActivity from MainActivity. Any other kind forwards the click to another
 * view and then calls d() on its target's f field.
 */
package app.locker.work;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.fennemex.vpnplus.ui.locker.ConfirmDialog;
import com.fennemex.vpnplus.ui.locker.OptionsBottomSheetDialog;
import com.fennemex.vpnplus.ui.main.MainActivity;
import com.fennemex.vpnplus.ui.settings.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RouteClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public RouteClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ConfirmDialog confirmDialog = (ConfirmDialog) obj;
                // Dismissal comes first, so the dialog closes even without a callback, and
                // onConfirm runs after the close has been requested.
                confirmDialog.dismiss();
                Function0<Unit> onConfirm = confirmDialog.onConfirm;
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                return;
            case 1:
                OptionsBottomSheetDialog optionsBottomSheetDialog = (OptionsBottomSheetDialog) obj;
                ProgressBar progressBar = optionsBottomSheetDialog.getBinding().progressBarEncrypt;
                // Progress is shown even when no encrypt callback is set, and nothing here hides
                // it again.
                optionsBottomSheetDialog.showProgress(progressBar);
                Function0<Unit> onEncryptRequested = optionsBottomSheetDialog.onEncryptRequested;
                if (onEncryptRequested != null) {
                    onEncryptRequested.invoke();
                    return;
                }
                return;
            case 2:
                PermissionDialog permissionDialog = (PermissionDialog) obj;
                permissionDialog.dismiss();
                return;
            case 3:
                MainActivity mainActivity = (MainActivity) obj;
                // startActivity is called without finishing MainActivity, so it stays below
                // SettingsActivity on the back stack.
                mainActivity.startActivity(new Intent(mainActivity, SettingsActivity.class));
                return;
            default:
                yc.e.e_2 source = (yc.e.e_2) obj;
                View clickTarget = source.j.b;
                // callOnClick only runs the view's attached click listener, without the
                // accessibility reporting of performClick. A null b skips this, but d() on f still
                // runs.
                if (clickTarget != null) {
                    clickTarget.callOnClick();
                }
                source.f.d();
                return;
        }
    }
}
