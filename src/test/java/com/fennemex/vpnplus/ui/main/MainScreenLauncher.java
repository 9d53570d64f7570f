/*
 * Runs MainActivity under Robolectric from a plain main() and dumps the resulting screen as a PNG,
 * plus a list of its visible text. main() writes a server list JSON into the output directory,
 * points the vpn.servers.file system property at it, then runs the single launch test through
 * JUnitCore and exits with 0 or 1. launch() builds the activity, drains the main looper, draws the
 * window and every showing dialog onto one bitmap, and gathers text in drawing order through
 * collectText. Both main() and launch() take the output directory from the launch.dir property,
 * defaulting to target.
 */
package com.fennemex.vpnplus.ui.main;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.fennemex.vpnplus.DeviceRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The start (README): launches MainActivity under Robolectric, saves what the screen shows as
 * target/main-screen.png and prints its visible text. Not a test of the suite (run by main()).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainScreenLauncher {
    @Rule
    public final DeviceRule device = new DeviceRule();

    public static void main(String[] args) throws IOException {
        // The directory must exist before the JSON and later the PNG are written into it; mkdirs
        // returns false when it already exists, and that result is ignored.
        File dir = new File(System.getProperty("launch.dir", "target"));
        dir.mkdirs();
        // The backend's server list for this run: local servers only.
        File servers = new File(dir, "launch-servers.json");
        Files.write(servers.toPath(), ("{\"servers\":["
                + "{\"id\":\"local-1\",\"name\":\"Local one\",\"country\":\"LO\",\"premium\":false,\"host\":\"127.0.0.1\",\"port\":8443},"
                + "{\"id\":\"local-2\",\"name\":\"Local two\",\"country\":\"LO\",\"premium\":true,\"host\":\"127.0.0.1\",\"port\":8444}],"
                + "\"pl\":{\"local-1\":\"127.0.0.1\",\"local-2\":\"127.0.0.1\"}}").getBytes(StandardCharsets.UTF_8));
        // The property is set before runClasses, so it is already in place for the whole test run
        // in this same JVM.
        System.setProperty("vpn.servers.file", servers.getAbsolutePath());
        // Runs launch() through the Robolectric runner named by @RunWith; failures come back in
        // the Result and are printed as stack traces rather than thrown.
        Result result = JUnitCore.runClasses(MainScreenLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit code lets a script detect a failed launch: 0 only when every test passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws IOException {
        // setup() takes the activity through create, start, resume and visible; idling the main
        // looper then runs anything the activity posted, so the drawn frame includes it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size; with the w360dp-h640dp-xhdpi
        // qualifiers (density 2) that is 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        // Text is collected right after the main screen is drawn and before any dialog, so the
        // printed order follows the drawing order.
        List<String> texts = new ArrayList<>();
        collectText(screen, texts);
        // Dialogs have windows of their own: each is drawn centred over a dimmed screen.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                View dialog = ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
                // Half-alpha black (128 of 255) over the whole canvas, applied once per dialog, so
                // a second dialog darkens everything beneath it again.
                canvas.drawColor(Color.argb(128, 0, 0, 0));
                canvas.save();
                // Centres the dialog: for example, a 600-pixel-wide dialog on the 720-pixel screen
                // is shifted right by 60. save and restore keep this translation from carrying
                // over to the next dialog.
                canvas.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
                dialog.draw(canvas);
                canvas.restore();
                // Marker line so the printed list shows where each dialog's text starts.
                texts.add("[dialog]");
                collectText(dialog, texts);
            }
        }
        // Same launch.dir lookup as main(). When the test runs without main(), the file goes to
        // target, which must already exist.
        File png = new File(System.getProperty("launch.dir", "target"), "main-screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // The quality value of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
        for (String text : texts) {
            System.out.println(text);
        }
    }

    /**
     * Depth-first walk that adds the text of each non-empty TextView. A view that is not shown
     * stops the walk at once, so nothing under a GONE or INVISIBLE parent, or in a detached view,
     * is collected.
     */
    private static void collectText(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), texts);
            }
        }
    }
}
