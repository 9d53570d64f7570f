package nodes;

import android.content.DialogInterface;

/**
 * "No" in the switch-location dialog: closes it and keeps the current server.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No result is set and the list stays open.
        dialog.dismiss();
    }
}
