package nodes;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.fennemex.vpnplus.ui.node.NodeActivity;

import model.ServerListItem;

/**
 * "Yes" in the switch-location dialog: returns the picked server to the main screen, which
 * opened the list for a result, and closes the list.
 */
public final class ConfirmSwitchListener implements DialogInterface.OnClickListener {
    /** Result extra: the picked server's id, the same key the list reads the current one from. */
    public static final String EXTRA_ID = "id";
    /** Result extra: the picked ServerDetails. */
    public static final String EXTRA_SERVER = "server";

    public final NodeActivity activity;
    public final ServerListItem data;

    public ConfirmSwitchListener(NodeActivity activity, ServerListItem data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent result = new Intent();
        // Both extras are set. EXTRA_SERVER relies on ServerDetails being Parcelable.
        result.putExtra(EXTRA_ID, data.getItem().getId());
        result.putExtra(EXTRA_SERVER, data.getItem());
        // Set before finish, so the main screen receives RESULT_OK with this intent.
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
