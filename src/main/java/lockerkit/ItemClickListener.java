package lockerkit;

import android.view.View;

import com.fennemex.vpnplus.ui.locker.OptionsBottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The options sheet's share row: closes the sheet, since sharing opens another screen, and runs the
 * share callback (held in onShareRequested).
 */
public final class ItemClickListener implements View.OnClickListener {
    public final OptionsBottomSheetDialog dialog;
    public final int kind;

    /**
     * kind is kept but onClick never reads it.
     */
    public ItemClickListener(OptionsBottomSheetDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Dismissed before the callback, so the sheet closes even when no share callback is set.
        dialog.dismiss();
        Function0<Unit> share = dialog.onShareRequested;
        if (share != null) {
            share.invoke();
        }
    }
}
