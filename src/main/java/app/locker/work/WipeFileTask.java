/*
 * Overwrites and deletes a locker file, or a folder and everything inside it, then reports the
 * outcome on the UI thread. mode 0 gives each regular file three overwrite passes and any other
 * mode gives one; folders are only deleted. The walk is bottom-up, so entries are removed before
 * their folder. One success or failure message task is posted for the whole walk, and then a
 * DialogRunnable with code 3 is posted either way.
 */
package app.locker.work;

import java.util.Iterator;
import kotlin.io.FileWalkDirection;

import com.fennemex.vpnplus.ui.locker.LockerActivity;
import com.fennemex.vpnplus.ui.locker.OptionsBottomSheetDialog;

import dialogs.DialogRunnable;

import filelocker.FileInfo;
import filelocker.FileLocker;

import kotlin.io.FileTreeWalk;
import kotlin.io.FilesKt;

import helpers.AnalyticsLogger;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.RandomAccessFile;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Locale;

public final class WipeFileTask implements Runnable {
    public final FileInfo fileInfo;
    public final int mode;
    public final LockerActivity activity;
    public final OptionsBottomSheetDialog optionsDialog;

    public WipeFileTask(FileInfo fileInfo, int mode,
                        LockerActivity activity, OptionsBottomSheetDialog optionsDialog) {
        this.fileInfo = fileInfo;
        this.mode = mode;
        this.activity = activity;
        this.optionsDialog = optionsDialog;
    }

    @Override
    public final void run() {
        FileInfo fileInfo = (FileInfo) this.fileInfo;
        LockerActivity this$1 = (LockerActivity) this.activity;
        OptionsBottomSheetDialog optionsDialog = (OptionsBottomSheetDialog) this.optionsDialog;

        Intrinsics.checkNotNullParameter(fileInfo, "$fileInfo");

        Intrinsics.checkNotNullParameter(this$1, "this$0");

        Intrinsics.checkNotNullParameter(optionsDialog, "$optionsDialog");
        try {
            String path = fileInfo.path;
            // mode also picks the wording in the message tasks, so the same value is passed on to
            // them.
            boolean useDoD = (mode == 0);
            File root = new File(path);
            FileTreeWalk walker = FilesKt.walk(root, FileWalkDirection.BOTTOM_UP);
            Iterator<File> files = walker.iterator();
            while (files.hasNext()) {
                File file = (File) files.next();
                // A regular file in secure mode gets three passes, anything else one
                int wipeMode;
                if (file.isDirectory() || !useDoD) {
                    wipeMode = 0;
                } else {
                    wipeMode = 3;
                }
                // Example: a regular file with wipeMode 3 gets two wipeModeName(2) passes, then
                // one wipeModeName(1); with wipeMode 0 it gets one wipeModeName(0).
                ArrayList passes = new ArrayList<>();
                if (wipeMode == 3) {
                    passes.add(AnalyticsLogger.wipeModeName(2));
                    passes.add(AnalyticsLogger.wipeModeName(2));
                    wipeMode = 1;
                }
                // A folder has no content to overwrite (opening it for writing throws); it is only
                // deleted, after its entries, which the bottom-up walk visits first.
                if (!file.isDirectory()) passes.add(AnalyticsLogger.wipeModeName(wipeMode));
                // An entry that is already gone is skipped without an error.
                if (file.exists()) {
                    ListIterator iterator = passes.listIterator();
                    while (iterator.hasNext()) {
                        String pass = (String) iterator.next();
                        Locale locale = Locale.getDefault();
                        String upperPass = pass.toUpperCase(locale);
                        FileLocker.logger.info("Wipe file with mode: ".concat(upperPass));
                        // length is read before opening, and opening with rws does not truncate,
                        // so every pass covers the original size.
                        long length = file.length();
                        SecureRandom random;
                        // Only a pass named "random" gets fresh SecureRandom bytes for each block;
                        // with any other name the block keeps its initial zeros.
                        if (Intrinsics.areEqual(pass, "random")) {
                            random = new SecureRandom();
                        } else {
                            random = null;
                        }
                        // Closed even when a write fails
                        try (RandomAccessFile output = new RandomAccessFile(file, "rws")) {
                            output.seek(0L);
                            output.getFilePointer();
                            byte[] block = new byte[64];
                            // One 64-byte block is written for each started 64 bytes of length.
                            // Example: 100 bytes gives offsets 0 and 64, so two writes; an empty
                            // file gets none.
                            for (int offset = 0; offset < length; offset += 64) {
                                if (random != null) {
                                    random.nextBytes(block);
                                }
                                output.write(block);
                            }
                        }
                    }
                    // The entry is deleted only after its last pass has been written.
                    file.delete();
                }
            }

            this$1.runOnUiThread(new DeleteSuccessMessageTask(this$1, mode, fileInfo));
        } catch (Exception e) {
            this$1.runOnUiThread(new DeleteFailureMessageTask(this$1, mode, fileInfo));
        }
        // Posted after whichever message task was posted, on both the success and the failure
        // path.
        this$1.runOnUiThread(new DialogRunnable(3, optionsDialog, this$1));
    }
}
