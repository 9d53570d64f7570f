package app.main.handlers;

import androidx.appcompat.app.AlertDialog;

import com.fennemex.vpnplus.R;
import com.fennemex.vpnplus.ui.main.MainActivity;

/**
 * Run on the UI thread when Remote Config reports a newer app version; only the kind the app builds
 * is kept: 4.
 */
public final class UpdatePromptRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public UpdatePromptRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any other kind does nothing.
        if (this.kind == 4) {
            // Offers the update; OK goes on through the activity, Later just closes.
            MainActivity activity = (MainActivity) this.target;
            // A dialog shown on a finishing activity would attach to a window that is going away,
            // so the prompt is skipped.
            if (activity.isFinishing()) {
                return;
            }
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.update_available)
                    .setMessage(R.string.update_message)
                    .setPositiveButton(R.string.update_ok, new OkClickListener(activity))
                    .setNegativeButton(R.string.update_later, null)
                    .show();
        }
    }
}
