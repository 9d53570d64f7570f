/*
 * Runs one of two jobs for a file on the locker screen, picked by which constructor built the
 * task. Mode 0 tries to open the file through CryptoUtils and hands the outcome to
 * ShowOptionsDialogTask on the UI thread. Mode 1 shows a snackbar saying the file cannot be
 * decrypted. Mode 0 does file I/O before posting to the UI thread, whereas mode 1 touches views
 * directly and so must itself run on the UI thread.
 */
package app.locker.work;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fennemex.vpnplus.R;
import com.fennemex.vpnplus.ui.locker.LockerActivity;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

import app.binding.CoordinatorBinding;

import helpers.AnalyticsLogger;

import w3.CryptoUtils;
import filelocker.FileInfo;

public final class LockerTask implements Runnable {
    public final LockerActivity activity;
    /**
     * Either 0 or 1, fixed by the choice of constructor; the two constructors differ only in
     * argument order.
     */
    public final int mode;
    public final FileInfo fileInfo;

    public LockerTask(FileInfo fileInfo, LockerActivity activity) {
        mode = 0;
        this.fileInfo = fileInfo;
        this.activity = activity;
    }

    public LockerTask(LockerActivity activity, FileInfo fileInfo) {
        mode = 1;
        this.activity = activity;
        this.fileInfo = fileInfo;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int result = 1;
        LockerActivity activity = this.activity;
        FileInfo fileInfo = this.fileInfo;
        switch (mode) {
            case 0:
                // result is 0 for type 2, 2 when the file could be read, otherwise 1
                if (fileInfo.type == 2) {
                    result = 0;
                } else {
                    try {
                        String path = fileInfo.path;
                        // A single read() is attempted; any exception is swallowed and leaves
                        // result at 1. The stream is closed either way.
                        try (FileInputStream input = CryptoUtils.getEncryptedFile(activity, new File(path)).openFileInput()) {
                            input.read();
                        }
                        // Reached once read() returns, including -1 for an empty file, so an empty
                        // but openable file still yields 2.
                        result = 2;
                    } catch (Exception ignored) {
                    }
                }
                // Posted even when the probe failed, so the dialog always receives a result of 0,
                // 1 or 2.
                activity.runOnUiThread(new ShowOptionsDialogTask(activity, result, fileInfo));
                return;
            default:
                CoordinatorBinding binding = activity.binding;
                CoordinatorLayout coordinatorLayout = binding.coordinatorLayout;
                String string = activity.getString(R.string.file_is_can_not_be_decrypted);
                // Arrays.copyOf of a one-element array yields the same single argument, the file
                // name, for the format string's placeholder.
                String format = String.format(string, Arrays.copyOf(new Object[]{fileInfo.name}, 1));
                AnalyticsLogger.showSnackbar(coordinatorLayout, format);
                return;
        }
    }
}
