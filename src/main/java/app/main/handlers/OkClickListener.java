/*
 * Forwards a dialog button click to the activity's onDialogConfirmed. Which dialog and which
 * button index fired the click are both ignored.
 */
package app.main.handlers;

import android.content.DialogInterface;

import com.fennemex.vpnplus.ui.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OkClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public OkClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        // Throws if the captured activity is null, before any call on it.
        Intrinsics.checkNotNullParameter(activity, "this$0");

        activity.onDialogConfirmed();

    }

}
