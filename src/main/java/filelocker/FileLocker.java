package filelocker;

import android.content.Context;

import com.fennemex.vpnplus.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.util.logging.Logger;

import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function1;

import w3.CryptoUtils;

/**
 * Encrypts and decrypts files in place with the one locker key (see CryptoUtils). Both run off the
 * UI thread; onMessage gets the status text, and a failure is thrown to the caller.
 */
public final class FileLocker {

    public static final Logger logger = Logger.getLogger(FileLocker.class.getName());

    /**
     * Hidden folder next to the file, where the new content is written before it replaces the
     * file. It keeps the file's own name there, since the encrypted content is bound to the name.
     */
    private static final String STAGING_FOLDER = ".locker";

    private FileLocker() {
    }

    /**
     * Writes the encrypted form to the staged copy, then renames it over the original. A failure
     * before the rename leaves the original untouched.
     */
    public static void encrypt(Context context, String path, Function1<? super String, Unit> onMessage)
            throws IOException, GeneralSecurityException {
        File file = new File(path);
        File staged = stagingFile(file);
        try {
            try (InputStream in = new FileInputStream(file);
                 OutputStream out = CryptoUtils.getEncryptedFile(context, staged).openFileOutput()) {
                // The streams close before replace, so the encrypted copy is complete before it
                // takes the file's place.
                ByteStreamsKt.copyTo(in, out, 8192);
            }
            replace(file, staged);
        } finally {
            // Runs after a successful rename too. The staged file is gone by then, so only an
            // empty folder is removed.
            discard(staged);
        }
        logger.info("Encrypted " + path);
        // Reached only when the replace succeeded; on failure the exception propagates and no
        // message is sent.
        onMessage.invoke(context.getString(R.string.file_is_encrypted, file.getName()));
    }

    public static void decrypt(Context context, String path, Function1<? super String, Unit> onMessage)
            throws IOException, GeneralSecurityException {
        File file = new File(path);
        File staged = stagingFile(file);
        try {
            try (InputStream in = CryptoUtils.getEncryptedFile(context, file).openFileInput();
                 OutputStream out = new FileOutputStream(staged)) {
                ByteStreamsKt.copyTo(in, out, 8192);
            }
            replace(file, staged);
        } finally {
            discard(staged);
        }
        logger.info("Decrypted " + path);
        onMessage.invoke(context.getString(R.string.file_is_decrypted, file.getName()));
    }

    private static File stagingFile(File file) throws IOException {
        File folder = new File(file.getParentFile(), STAGING_FOLDER);
        // mkdirs also fails when a plain file named .locker exists there; that is reported as an
        // IOException.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        File staged = new File(folder, file.getName());
        // A leftover of an interrupted run; the encrypted file writer refuses to overwrite.
        staged.delete();
        return staged;
    }

    /**
     * A rename within one folder tree replaces the file in one step, so the file is never left
     * half written.
     */
    private static void replace(File file, File staged) throws IOException {
        // renameTo reports failure by returning false, not by throwing. The caller's finally then
        // removes the staged copy.
        if (!staged.renameTo(file)) {
            throw new IOException("Cannot replace " + file);
        }
    }

    /** Removes what is left of the staged copy and, when empty, the staging folder. */
    private static void discard(File staged) {
        staged.delete();
        // Deleting a folder succeeds only when it is empty. A folder still holding another file's
        // staged copy stays.
        staged.getParentFile().delete();
    }
}
