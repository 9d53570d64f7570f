package androidx.appcompat.widget;

import androidx.appcompat.app.AlertDialog;

import app.main.handlers.OkClickListener;

import com.fennemex.vpnplus.R;
import com.fennemex.vpnplus.ui.main.MainActivity;

/**
 * R8 lambda group of app code that landed in this package; only the case the app builds is kept:
 * 4, run on the UI thread when Remote Config reports a newer app version.
 */
public final class r1_2 implements Runnable {
    public final Object target;
    public final int kind;

    public r1_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 4) {
            // Offers the update; OK goes on through the activity, Later just closes.
            MainActivity activity = (MainActivity) this.target;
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
