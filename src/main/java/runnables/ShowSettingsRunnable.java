package runnables;

import app.binding.MainContentBinding;

import com.fennemex.vpnplus.R;
import com.fennemex.vpnplus.ui.locker.LockerActivity;
import com.fennemex.vpnplus.ui.locker.OptionsBottomSheetDialog;
import com.fennemex.vpnplus.ui.main.MainActivity;

/**
 * UI-thread step of two jobs: 2 closes the locker's options sheet after a decrypt and reloads the
 * file list; 3 shows the main screen as connected when the engine reports it is already running.
 */
public final class ShowSettingsRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ShowSettingsRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Every kind other than 2 takes the main-screen path, so first and second must then be the
        // binding and a MainActivity.
        switch (this.kind) {
            case 2: {
                OptionsBottomSheetDialog optionsDialog = (OptionsBottomSheetDialog) this.first;
                LockerActivity activity = (LockerActivity) this.second;
                // Plain dismiss commits a fragment transaction, so this must run while the
                // activity's state is not yet saved.
                optionsDialog.dismiss();
                activity.refreshFiles();
                return;
            }
            default: {
                MainContentBinding binding = (MainContentBinding) this.first;
                MainActivity activity = (MainActivity) this.second;
                binding.statusText.setText(activity.getString(R.string.connected_server_state));
                binding.statusIcon.setImageResource(R.drawable.ic_world_locked);
                MainActivity.refreshConnectedState(activity);
            }
        }
    }
}
