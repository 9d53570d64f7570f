/*
 * Runs the file locker screen on a Robolectric device with mounted primary storage. setUp builds a
 * small folder tree there and opens LockerActivity from the intent that the main screen's drawer
 * entry starts. Each test then clicks rows, option sheets and menu items, and checks the rows, the
 * files on disk and the messages on screen. File jobs run on the activity's fileWorker and report
 * back on the main thread, so settle is called before their results are checked.
 */
package com.fennemex.vpnplus.ui.locker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.fennemex.vpnplus.R;
import com.fennemex.vpnplus.ui.main.MainActivity;
import app.locker.work.PermissionDialog;
import databinding.OptionsDialogBinding;
import filelocker.FileInfo;
import filelocker.FileLocker;
import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.*;
import com.fennemex.vpnplus.DeviceRule;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class LockerActivityTest {
    @Rule
    public final DeviceRule device = new DeviceRule();
    private File root;
    private ActivityController<LockerActivity> controller;
    private LockerActivity locker;

    @Before
    public void setUp() throws Exception {
        // The primary volume that DeviceRule mounts; everything the tests browse lives under it.
        root = Environment.getExternalStorageDirectory();
        new File(root, "docs/empty").mkdirs();
        Files.write(new File(root, "docs/a.txt").toPath(), "hello locker".getBytes());
        // The tree is root/docs/{empty/, a.txt} plus root/b.zzz, which holds 300 zero bytes. So
        // the root lists 2 rows and docs lists 2.
        Files.write(new File(root, "b.zzz").toPath(), new byte[300]);
        // The app's way in: the main screen's drawer entry.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.navLocker.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Built from the started intent, LockerActivity gets the extras the drawer entry supplies;
        // setup runs it to the resumed state.
        controller = Robolectric.buildActivity(LockerActivity.class, intent).setup();
        locker = controller.get();
    }

    @Test
    public void browsesFolders() throws Exception {
        // A change broadcast for another folder is ignored; one for the shown folder reloads it.
        Files.write(new File(root, "c.txt").toPath(), new byte[1]);
        // The extra names root/docs while the root is shown, so the count stays at 2 even though
        // c.txt already exists.
        locker.sendBroadcast(new Intent(LockerActivity.FILE_CHANGE_BROADCAST).setPackage(locker.getPackageName())
                .putExtra("EXTRA_PATH", root + "/docs"));
        assertEquals(2, fragment().recyclerAdapter.getItemCount());
        // An explicit refresh picks up c.txt, giving 3 rows.
        locker.refreshFiles();
        assertEquals(3, fragment().recyclerAdapter.getItemCount());
        FileInfo docs = row("docs"), bin = row("b.zzz");
        assertEquals(2, docs.type);
        // A folder is type 2 and counts its children, here a.txt and the empty folder.
        assertEquals(2, docs.childCount);
        assertEquals(1, bin.type);
        // Size is bytes divided by 1024 × 1024: 300 / 1,048,576 ≈ 0.000286 MB.
        assertEquals(300 / (1024.0 * 1024.0), bin.sizeMb, 1e-12);
        assertEquals("zzz", bin.extension);
        // An extension with no known type gives an empty mime type, not null.
        assertEquals("", bin.mimeType);
        item("docs").performClick();
        assertEquals("text/plain", row("a.txt").mimeType);
        assertFalse(fragment().binding.emptyFolderLayout.isShown());
        item("empty").performClick();
        // The empty folder shows the empty-folder layout, which was hidden inside docs.
        assertTrue(fragment().binding.emptyFolderLayout.isShown());
        assertEquals(3, locker.pathAdapter.getItemCount());
        // The breadcrumbs Storage > docs > empty: docs opens its folder.
        locker.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Clicking crumb 1 goes back up to docs, which shows its 2 rows.
        assertEquals(new File(root, "docs").getPath(), fragment().storedPath);
        assertEquals(2, fragment().recyclerAdapter.getItemCount());
    }

    @Test
    public void reloadsWhenBackInFront() throws Exception {
        item("docs").performClick();
        // The new file is written while the screen is stopped, so it can only appear if the
        // restart reloads the folder.
        controller.pause().stop();
        Files.write(new File(root, "docs/new.txt").toPath(), new byte[1]);
        controller.restart().start().resume();
        assertEquals(1, row("new.txt").type);
    }

    @Test
    public void encryptsThenDecrypts() throws Exception {
        File file = new File(root, "docs/a.txt");
        byte[] plain = Files.readAllBytes(file.toPath());
        item("docs").performClick();
        OptionsDialogBinding sheet = open("a.txt").getBinding();
        // A file that is not encrypted offers only encrypt.
        assertTrue(sheet.layoutEncrypt.isShown());
        assertFalse(sheet.layoutDecrypt.isShown());
        sheet.encryptTextView.performClick();
        // These are checked before settle lets the job finish: the progress bar shows and delete
        // is disabled.
        assertTrue(sheet.progressBarEncrypt.isShown());
        assertFalse(sheet.deleteTextView.isEnabled());
        settle();
        assertTrue(shows("a.txt is encrypted"));
        // The file on disk no longer holds the plain text.
        assertFalse(new String(Files.readAllBytes(file.toPath())).contains("hello"));
        sheet = open("a.txt").getBinding();
        // The same file's sheet now offers decrypt in place of encrypt.
        assertTrue(sheet.layoutDecrypt.isShown());
        assertFalse(sheet.layoutEncrypt.isShown());
        sheet.decryptTextView.performClick();
        settle();
        assertTrue(shows("a.txt is decrypted"));
        // Decrypting restores the exact original bytes.
        assertArrayEquals(plain, Files.readAllBytes(file.toPath()));
        open("a.txt").getBinding().shareTextView.performClick();
        // Share starts a chooser, and the send intent it wraps is carried as its EXTRA_INTENT.
        Intent send = shadowOf(locker).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        // The shared stream points at the file itself, so its URI ends with the file's name.
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("a.txt"));
    }

    @Test
    public void deleteWipesThreeTimesEraseOnce() throws Exception {
        List<String> passes = new ArrayList<>();
        // Collects every message FileLocker logs, so the test can count the wipe passes.
        Handler log = new ConsoleHandler() {
            @Override public void publish(LogRecord r) { passes.add(r.getMessage()); }
        };
        // The logger is reached statically, so the handler is removed in finally to keep it from
        // collecting messages in later tests.
        FileLocker.logger.addHandler(log);
        try {
            open("b.zzz").getBinding().deleteTextView.performClick();
            settle();
            // A secure delete of b.zzz makes three passes.
            assertEquals(3, passes.size());
            assertTrue(shows("b.zzz is deleted securely"));
            assertFalse(new File(root, "b.zzz").exists());
            // Cleared so the erase below is counted on its own.
            passes.clear();
            // A folder's sheet has no share or delete; erase wipes its one file once.
            OptionsDialogBinding sheet = open("docs").getBinding();
            assertFalse(sheet.layoutDelete.isShown());
            assertFalse(sheet.shareTextView.isShown());
            sheet.eraseTextView.performClick();
            settle();
            // Erasing docs logs a single pass.
            assertEquals(1, passes.size());
            assertTrue(shows("docs is erased"));
            // Erase removes the folder itself, not only its contents.
            assertFalse(new File(root, "docs").exists());
        } finally {
            FileLocker.logger.removeHandler(log);
        }
    }

    @Test
    public void backsUpAndRestoresKey() throws Exception {
        // The key lives in a shared preferences XML file next to the app's files folder, so the
        // test reads its bytes directly.
        File key = new File(locker.getFilesDir().getParent(), "shared_prefs/VPNPlusFileLocker.key.xml");
        File backup = new File(root, "VPNPlus/VPNPlusFileLocker.key");
        menu(R.id.backupKey);
        // Nothing has been encrypted yet, so there is no key to back up.
        assertTrue(shows("No key found for backup"));
        // Encrypting a file creates the key.
        open("b.zzz").getBinding().encryptTextView.performClick();
        settle();
        byte[] saved = Files.readAllBytes(key.toPath());
        menu(R.id.backupKey);
        assertTrue(shows("backed up"));
        byte[] good = Files.readAllBytes(backup.toPath());
        // The backup holds the key file's bytes in Base64.
        assertArrayEquals(saved, Base64.decode(good, Base64.DEFAULT));
        menu(R.id.backupKey);
        // A second backup reports that the file already exists.
        assertTrue(shows("already exists"));
        // This text is not Base64, so a confirmed restore must fail and leave the key as it was.
        Files.write(backup.toPath(), "not base64 ~".getBytes());
        restore(R.id.confirmButton);
        assertTrue(shows("The backup file is corrupt"));
        assertArrayEquals(saved, Files.readAllBytes(key.toPath()));
        Files.write(backup.toPath(), good);
        key.delete();
        // The backup is good but the key is gone; cancel must write nothing back.
        restore(R.id.cancelButton);
        assertFalse(key.exists());
        SecurityManager old = System.getSecurityManager();
        // Any System.exit during the confirmed restore becomes a SecurityException instead of
        // ending the test JVM. checkPermission allows everything else, including putting the old
        // manager back in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            restore(R.id.confirmButton);
        } finally {
            System.setSecurityManager(old);
        }
        // The confirmed restore writes back exactly the bytes that were saved.
        assertArrayEquals(saved, Files.readAllBytes(key.toPath()));
    }

    @Test
    public void permissionDialogConfirmsOrCloses() {
        // The main screen's storage dialog (this device needs none): allow confirms, the icon closes.
        PermissionDialog dialog = PermissionDialog.build(builder -> Unit.INSTANCE);
        List<String> confirmed = new ArrayList<>();
        // Records each confirm so the test can count them.
        dialog.onConfirm = () -> { confirmed.add("yes"); return Unit.INSTANCE; };
        dialog.show(locker.getSupportFragmentManager(), null);
        // show only queues the fragment commit; idling the main looper carries it out.
        ShadowLooper.idleMainLooper();
        dialog.binding.card.performClick();
        ShadowLooper.idleMainLooper();
        // Clicking the card confirms once and leaves the dialog open.
        assertTrue(dialog.isAdded());
        assertEquals(1, confirmed.size());
        dialog.binding.icon.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
    }

    /** Opens the restore's confirm dialog and presses one of its buttons; either closes it. */
    private void restore(int button) throws Exception {
        menu(R.id.restoreKey);
        ConfirmDialog confirm = null;
        // Keeps the last ConfirmDialog in the list; if none was opened, the click below throws a
        // NullPointerException.
        for (Fragment f : locker.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConfirmDialog) confirm = (ConfirmDialog) f;
        }
        confirm.getDialog().findViewById(button).performClick();
        settle();
        assertFalse(confirm.isAdded());
    }

    private void menu(int id) throws Exception {
        // The menu action runs as a real selection would; settle lets its file work finish.
        locker.onOptionsItemSelected(new RoboMenuItem(id));
        settle();
    }

    private FileBrowserFragment fragment() {
        // Idling first commits any pending fragment transaction, so the lookup finds the fragment
        // now in the container.
        ShadowLooper.idleMainLooper();
        return (FileBrowserFragment) locker.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private FileInfo row(String name) {
        for (FileInfo f : fragment().recyclerAdapter.items) {
            if (f.name.equals(name)) return f;
        }
        // Fails the test with the name of the missing row.
        throw new AssertionError(name);
    }

    private View item(String name) {
        int position = fragment().recyclerAdapter.items.indexOf(row(name));
        // Only rows the RecyclerView has laid out have a view holder; for other rows the lookup
        // gives null.
        return fragment().binding.filesRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A file's click, or a folder's long click, opens its options sheet. */
    private OptionsBottomSheetDialog open(String name) throws Exception {
        // A click on a folder would open it, so folders use a long click to open their sheet.
        if (row(name).type == 2) item(name).performLongClick(); else item(name).performClick();
        settle();
        for (Fragment f : locker.getSupportFragmentManager().getFragments()) {
            if (f instanceof OptionsBottomSheetDialog && f.isAdded()) return (OptionsBottomSheetDialog) f;
        }
        throw new AssertionError("no sheet");
    }

    private void settle() throws Exception {
        // Each of three rounds waits for an empty task on fileWorker and then runs the main
        // looper. This lets work that passes back and forth between the worker and the main thread
        // a few times finish before the checks, and it relies on the worker running its tasks in
        // order.
        for (int i = 0; i < 3; i++) {
            locker.fileWorker.submit(() -> { }).get();
            ShadowLooper.idleMainLooper();
        }
    }

    private boolean shows(String text) {
        return find(locker.binding.coordinatorLayout, text);
    }

    private static boolean find(View view, String text) {
        // A depth-first search: a TextView matches if its text contains the string anywhere;
        // otherwise each child of a ViewGroup is searched in turn.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (find(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
