/*
 * Runs one of two locker jobs: taskType 0 refreshes the locker's file list, and any other value
 * backs up the file-locker key. The key is read from the app's shared_prefs folder and saved to a
 * fixed file under external storage. The backup reads the key XML, Base64-encodes its UTF-8 text
 * and writes it, but only when the key exists and no backup is already there. Each of the three
 * outcomes becomes a localized message handed to a LockerStatusAndRefreshHandler. Checked I/O
 * exceptions leave run() unwrapped through sneakyThrow.
 */
package app.locker.work;

import android.os.Environment;
import android.util.Base64;

import kotlin.text.Charsets;

import com.fennemex.vpnplus.R;
import com.fennemex.vpnplus.ui.locker.LockerActivity;
import com.fennemex.vpnplus.ui.locker.LockerStatusAndRefreshHandler;

import kotlin.io.FilesKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.Charset;

import kotlin.io.ByteStreamsKt;

public final class BackupKeyTask implements Runnable {
    public final int taskType;
    public final LockerActivity activity;

    public BackupKeyTask(LockerActivity activity, int taskType) {
        this.taskType = taskType;
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            switch (taskType) {
                case 0:
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.refreshFiles();
                    return;
                default:
                    LockerActivity activity = (LockerActivity) this.activity;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    String message;
                    String messageSource;
                    LockerStatusAndRefreshHandler refreshHandler = new LockerStatusAndRefreshHandler(activity);

                    // getFilesDir() is the app's files folder, so its parent joined with
                    // /shared_prefs reaches the preferences file that holds the key.
                    String keyPath = activity.getFilesDir().getParent() + "/shared_prefs/VPNPlusFileLocker.key.xml";

                    File keyFile = new File(keyPath);

                    if (keyFile.exists()) {
                        File _backupMainFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/VPNPlus/VPNPlusFileLocker.key");

                        // An existing backup is never overwritten; the user only gets a message.
                        if (_backupMainFile.exists()) {
                            message = activity.getString(R.string.the_backup_file_already_exist);
                            messageSource = "context.getString(R.stri\u2026ackup_file_already_exist)";
                        } else {
                            // Creates the parent folders, then removes the folder made at the file's own path
                            _backupMainFile.mkdirs();
                            _backupMainFile.delete();

                            FileInputStream keyStream = new FileInputStream(keyFile);
                            byte[] keyInput = ByteStreamsKt.readBytes(keyStream);
                            keyStream.close();

                            String keyText = new String(keyInput, Charsets.UTF_8);

                            // Base64.DEFAULT breaks the output into lines of 76 characters and
                            // ends it with a newline, so the stored file is multi-line text.
                            byte[] encodeData = Base64.encodeToString(keyText.getBytes(Charset.forName("UTF-8")), Base64.DEFAULT).getBytes(Charsets.UTF_8);
                            FilesKt.writeBytes(_backupMainFile, encodeData);

                            message = activity.getString(R.string.the_encryption_key_file_backed_up);
                            messageSource = "context.getString(R.stri\u2026ption_key_file_backed_up)";
                        }
                    } else {
                        message = activity.getString(R.string.no_key_found_for_backup);
                        messageSource = "context.getString(R.stri\u2026.no_key_found_for_backup)";
                    }
                    Intrinsics.checkNotNullExpressionValue(message, messageSource);
                    // Every branch sets message, so the user sees exactly one of the three
                    // outcomes here.
                    refreshHandler.invoke(message);
                    return;
            }
        } catch (Throwable thrown) {
            // The throwable is rethrown as the same object, so an IOException from reading or
            // writing keeps its type for whoever runs this task.
            throw sneakyThrow(thrown);
        }
    }

    // Passes checked exceptions on unchanged, without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this unchecked cast throws the original object. The RuntimeException
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
