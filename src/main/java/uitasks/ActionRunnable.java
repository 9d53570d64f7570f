package uitasks;

import app.locker.work.LockerTask;

import com.fennemex.vpnplus.ui.locker.LockerActivity;

import filelocker.FileInfo;

/**
 * Posted to the UI thread when decrypting fails (kind 2, the only kind made): tells the user the
 * file cannot be decrypted, which is LockerTask's second mode.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final LockerActivity activity;
    public final FileInfo fileInfo;

    public ActionRunnable(int kind, LockerActivity activity, FileInfo fileInfo) {
        this.kind = kind;
        this.activity = activity;
        this.fileInfo = fileInfo;
    }

    @Override
    public void run() {
        // Calls run directly, so LockerTask's work happens on the thread this was posted to.
        new LockerTask(activity, fileInfo).run();
    }
}
