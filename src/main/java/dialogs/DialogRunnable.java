package dialogs;

import com.fennemex.vpnplus.ui.locker.LockerActivity;
import com.fennemex.vpnplus.ui.locker.OptionsBottomSheetDialog;

/**
 * Posted to the UI thread when a file action ends (kind 3, the only kind made): closes the options
 * sheet, whose rows were disabled while the action ran, and reloads the listing.
 */
public final class DialogRunnable implements Runnable {
    public final int kind;
    public final OptionsBottomSheetDialog dialog;
    public final LockerActivity activity;

    /**
     * kind is stored but never read: every instance closes the sheet and reloads.
     */
    public DialogRunnable(int kind, OptionsBottomSheetDialog dialog, LockerActivity activity) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The activity may have been stopped while the action ran; state loss of a closing sheet
        // is harmless.
        dialog.dismissAllowingStateLoss();
        // Reloads after the sheet closes, so the listing shows the finished action's result.
        activity.refreshFiles();
    }
}
