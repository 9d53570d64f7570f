package lockerkit;

import android.view.View;

import com.fennemex.vpnplus.ui.locker.OptionsBottomSheetDialog;

import kotlin.jvm.functions.Function1;

/**
 * The options sheet's erase row: shows its progress and asks for a one-pass wipe (wipe mode 1;
 * the delete row asks for mode 0, the three-pass wipe).
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final OptionsBottomSheetDialog dialog;
    public final int kind;

    /**
     * kind is kept but onClick never reads it.
     */
    public ButtonClickListener(OptionsBottomSheetDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.showProgress(dialog.getBinding().progressBarErase);
        Function1 onWipeRequested = dialog.onWipeRequested;
        if (onWipeRequested != null) {
            // Passes 1 whatever kind is. With no callback set, only the progress bar shows.
            onWipeRequested.invoke(1);
        }
    }
}
