package helpers;

import android.util.Base64;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

import java.nio.charset.StandardCharsets;

/**
 * The locker's small helpers, despite the name: status snackbars, the key backup's decoding and
 * the names of the wipe passes.
 */
public final class AnalyticsLogger {

    private AnalyticsLogger() {
    }

    /**
     * Shows message at the bottom of the screen; on a coordinator layout the snackbar can be swiped
     * away.
     */
    public static void showSnackbar(CoordinatorLayout coordinatorLayout, String message) {
        Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Reverses the key backup's Base64 encoding (BackupKeyTask writes the key file that way).
     */
    public static String decode(String encoded) {
        // Malformed Base64 throws IllegalArgumentException. The decoded bytes are read as UTF-8.
        return new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /**
     * Name of an overwrite pass: 1 writes random bytes; 0 (the single erase pass and a folder's
     * entry) and 2 (the secure wipe's first passes) write zeros.
     */
    public static String wipeModeName(int mode) {
        // Any mode other than 1, including an unknown one, maps to "zero".
        return mode == 1 ? "random" : "zero";
    }
}
