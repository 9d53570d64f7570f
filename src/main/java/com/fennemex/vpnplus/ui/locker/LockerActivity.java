package com.fennemex.vpnplus.ui.locker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CoordinatorBinding;
import app.locker.work.BackupKeyTask;
import app.locker.work.DispatchRunnable;
import app.locker.work.FilePathAdapter;
import app.locker.work.LockerTask;
import app.locker.work.ShredFileTask;
import app.locker.work.WipeFileTask;

import com.fennemex.vpnplus.R;
import com.fennemex.vpnplus.vpn.VpnTunnelStore;

import dialogs.DialogRunnable;

import filelocker.FileInfo;
import filelocker.FileLocker;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import viewlookup.ViewBinder;

/**
 * The file locker: browses the external storage one folder at a time (breadcrumbs on top), and per
 * file offers encrypt or decrypt, secure delete, erase and share in an options sheet. The toolbar
 * menu backs up and restores the locker key.
 */
public final class LockerActivity extends AppCompatActivity implements FileBrowserFragment.FileBrowserListener {

    /** The broadcast on which the shown folder's fragment reloads its listing. */
    public static final String FILE_CHANGE_BROADCAST = "com.fennemex.vpnplus.FILE_CHANGE_BROADCAST";

    public CoordinatorBinding binding;
    public FilePathAdapter pathAdapter;
    /**
     * This is the absolute external storage path. The breadcrumbs stop here, and pressing back
     * here leaves the activity.
     */
    public String rootPath;
    /**
     * The folder shown now; refreshFiles and back both read it.
     */
    public String currentPath;
    /** Set by onRestart; onPostResume reloads the folder once. */
    private boolean restarted;

    /**
     * File work runs here, off the UI thread and one action at a time, so two actions never touch
     * the same file at once.
     */
    public final ExecutorService fileWorker = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_locker, null, false);
        // id follows the view being looked up, so the exception below names the first one missing.
        int id = R.id.container;
        FrameLayout container = (FrameLayout) ViewBinder.findChildViewById(view, id);
        if (container != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewBinder.findChildViewById(view, id);
                if (toolbar != null) {
                    CoordinatorLayout root = (CoordinatorLayout) view;
                    // The root view fills two of the binding's slots.
                    binding = new CoordinatorBinding(root, container, root, recyclerView, toolbar);
                    setContentView(root);
                    setSupportActionBar(toolbar);
                    setTitle(R.string.file_locker);
                    // Must run after binding is set, because openFolder scrolls
                    // binding.recyclerView.
                    setUp(recyclerView);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    private void setUp(RecyclerView breadcrumbs) {
        pathAdapter = new FilePathAdapter();
        pathAdapter.itemClickListener = new BreadcrumbClick(this);
        breadcrumbs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        breadcrumbs.setAdapter(pathAdapter);
        // Registered with this activity as owner, so the callback is removed when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackToParentFolder(this));

        rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // When storage is not mounted, the user only gets a message, and the root folder is still
        // opened.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            new SnackbarMessageHandler(this).invoke(getString(R.string.storage_is_not_available));
        }
        openFolder(rootPath);
    }

    /** Shows path's listing and the breadcrumbs from the storage root down to it. */
    public final void openFolder(String path) {
        // Set before the fragment is replaced, so refresh and back use the new folder from now on.
        currentPath = path;
        // As on the main screen, only users without premium see the banner.
        boolean showBanner = !VpnTunnelStore.FACTORY.getInstance(this).isPremium();
        FileBrowserFragment fragment = FileBrowserFragment.FileBrowserFragmentFactory.newInstance(new FolderArgs(path, showBanner));
        // Nothing is added to the back stack, so system back does not pop fragments;
        // BackToParentFolder handles going up instead.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();

        List<FileInfo> crumbs = new ArrayList<>();
        // Walks up from path until it reaches rootPath. For example, rootPath /storage/emulated/0
        // and path /storage/emulated/0/DCIM/Camera give Camera, DCIM, Storage, and the reverse
        // below shows them as Storage, DCIM, Camera. A path outside rootPath climbs to the
        // file-system root, whose parent is null.
        for (File folder = new File(path); folder != null; folder = folder.getParentFile()) {
            boolean root = folder.getAbsolutePath().equals(rootPath);
            String name = root ? getString(R.string.storage) : folder.getName();
            crumbs.add(new FileInfo(folder.getAbsolutePath(), FileInfo.TYPE_FOLDER, name, 0, "", "", 0));
            if (root) {
                break;
            }
        }
        Collections.reverse(crumbs);
        pathAdapter.items = crumbs;
        pathAdapter.notifyDataSetChanged();
        // crumbs is never empty, because the first pass always adds path itself. Scrolling to the
        // last crumb keeps the current folder in view on deep paths.
        binding.recyclerView.scrollToPosition(crumbs.size() - 1);
    }

    /**
     * Reloads the shown folder: its fragment listens for this broadcast. Safe from any thread.
     */
    public final void refreshFiles() {
        // Limiting the broadcast to this app's package keeps other apps from receiving it.
        Intent intent = new Intent(FILE_CHANGE_BROADCAST).setPackage(getPackageName());
        // Carries the folder that was shown when the broadcast was sent.
        intent.putExtra("EXTRA_PATH", currentPath);
        sendBroadcast(intent);
    }

    /** A folder opens; a file is probed off the UI thread, then its options sheet opens. */
    @Override
    public void onFileClick(FileInfo file) {
        if (file.type == FileInfo.TYPE_FOLDER) {
            openFolder(file.path);
        } else {
            // Queued behind any running file action, since fileWorker runs one task at a time.
            fileWorker.execute(new LockerTask(file, this));
        }
    }

    /** Opens the options sheet of a file or folder (a folder's sheet offers erase). */
    @Override
    public void onFileLongClick(FileInfo file) {
        fileWorker.execute(new LockerTask(file, this));
    }

    public final void shareFile(FileInfo file) {
        // The authority must match the provider declared in the manifest, and the file must lie
        // under one of its configured paths; otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(file.path));
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(file.mimeType.isEmpty() ? "*/*" : file.mimeType);
        send.putExtra(Intent.EXTRA_STREAM, uri);
        // Gives the chosen receiver read access to the content URI; without it, the receiver
        // cannot open the file.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(send, getString(R.string.share_file)));
    }

    /** Where BackupKeyTask writes the key backup, and where the restore reads it. */
    public final File keyBackupFile() {
        // The leading slash in the child is joined onto the parent path, which gives <storage
        // root>/VPNPlus/VPNPlusFileLocker.key, outside the app's own folders.
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/VPNPlus/VPNPlusFileLocker.key");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_locker, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.backupKey) {
            // Writing the backup touches files, so it runs on the file worker like every other
            // file action.
            fileWorker.execute(new BackupKeyTask(this, 1));
            return true;
        }
        if (item.getItemId() == R.id.restoreKey) {
            File backup = keyBackupFile();
            // Checked before asking for confirmation, so a missing backup never reaches the
            // dialog.
            if (!backup.exists()) {
                new SnackbarMessageHandler(this).invoke(getString(R.string.no_key_backup_found));
                return true;
            }
            // The restore replaces the key that opens the files locked now, and closes the app.
            ConfirmDialog dialog = ConfirmDialog.newInstance(getString(R.string.restore_key_confirm));
            // Set after newInstance; it is not kept if the dialog is recreated.
            dialog.onConfirm = new RestoreKeyCallback(this, backup);
            dialog.show(getSupportFragmentManager(), null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Files may have changed while another app was in front (after a share, say). The reload runs
     * in onPostResume, once the fragment has registered its receiver again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Only a return from the stopped state sets this, so the first start does not reload
        // twice.
        restarted = true;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (restarted) {
            restarted = false;
            // BackupKeyTask case 0 reloads the folder. runOnUiThread called on the UI thread runs
            // it at once.
            runOnUiThread(new BackupKeyTask(this, 0));
        }
    }

    @Override
    protected void onDestroy() {
        // Already queued actions still run. Any execute after this throws
        // RejectedExecutionException.
        fileWorker.shutdown();
        super.onDestroy();
    }

    /** Sets the options sheet's ARGUMENTS: 0 a folder, 1 a plain file, 2 an encrypted file. */
    public static final class ArgsInitializer extends Lambda<Unit> implements Function1<OptionsBottomSheetDialog.OptionsDialogArgs, Unit> {
        public final int option;

        public ArgsInitializer(int option) {
            // The Lambda arity matches Function1's single argument.
            super(1);
            this.option = option;
        }

        @Override
        public Unit invoke(OptionsBottomSheetDialog.OptionsDialogArgs args) {
            // Throws NullPointerException naming the receiver if args is null.
            Intrinsics.checkNotNullParameter(args, "$this$newInstance");
            args.option = option;
            return Unit.INSTANCE;
        }
    }

    /** The share row. */
    public static final class ShareCallback extends Lambda<Unit> implements Function0<Unit> {
        public final LockerActivity activity;
        public final FileInfo fileInfo;

        public ShareCallback(LockerActivity activity, FileInfo fileInfo) {
            super(0);
            this.activity = activity;
            this.fileInfo = fileInfo;
        }

        @Override
        public Unit invoke() {
            activity.shareFile(fileInfo);
            return Unit.INSTANCE;
        }
    }

    /** The encrypt row. */
    public static final class EncryptCallback extends Lambda<Unit> implements Function0<Unit> {
        public final LockerActivity activity;
        public final OptionsBottomSheetDialog optionsDialog;
        public final FileInfo fileInfo;

        public EncryptCallback(LockerActivity activity, OptionsBottomSheetDialog optionsDialog, FileInfo fileInfo) {
            super(0);
            this.activity = activity;
            this.optionsDialog = optionsDialog;
            this.fileInfo = fileInfo;
        }

        @Override
        public Unit invoke() {
            activity.fileWorker.execute(new EncryptFileTask(activity, optionsDialog, fileInfo));
            return Unit.INSTANCE;
        }
    }

    /** The decrypt row: ShredFileTask's first case decrypts. */
    public static final class DecryptCallback extends Lambda<Unit> implements Function0<Unit> {
        public final LockerActivity activity;
        public final OptionsBottomSheetDialog optionsDialog;
        public final FileInfo fileInfo;

        public DecryptCallback(LockerActivity activity, OptionsBottomSheetDialog optionsDialog, FileInfo fileInfo) {
            super(0);
            this.activity = activity;
            this.optionsDialog = optionsDialog;
            this.fileInfo = fileInfo;
        }

        @Override
        public Unit invoke() {
            activity.fileWorker.execute(new ShredFileTask(activity, fileInfo, optionsDialog, 0));
            return Unit.INSTANCE;
        }
    }

    /**
     * The delete and erase rows: wipe mode 0 overwrites each
     * file three times before deleting it, mode 1 once.
     */
    public static final class WipeCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
        public final LockerActivity activity;
        public final OptionsBottomSheetDialog optionsDialog;
        public final FileInfo fileInfo;

        public WipeCallback(LockerActivity activity, OptionsBottomSheetDialog optionsDialog, FileInfo fileInfo) {
            super(1);
            this.activity = activity;
            this.optionsDialog = optionsDialog;
            this.fileInfo = fileInfo;
        }

        @Override
        public Unit invoke(Integer mode) {
            activity.fileWorker.execute(new WipeFileTask(fileInfo, mode, activity, optionsDialog));
            return Unit.INSTANCE;
        }
    }

    /** Encrypts on the file worker, reports how it went, then closes the sheet and reloads. */
    public static final class EncryptFileTask implements Runnable {
        public final LockerActivity activity;
        public final OptionsBottomSheetDialog optionsDialog;
        public final FileInfo fileInfo;

        public EncryptFileTask(LockerActivity activity, OptionsBottomSheetDialog optionsDialog, FileInfo fileInfo) {
            this.activity = activity;
            this.optionsDialog = optionsDialog;
            this.fileInfo = fileInfo;
        }

        @Override
        public void run() {
            LockerStatusHandler messages = new LockerStatusHandler(activity);
            try {
                FileLocker.encrypt(activity, fileInfo.path, messages);
            } catch (Exception e) {
                FileLocker.logger.warning("Encrypting " + fileInfo.path + " failed: " + e);
                messages.invoke(activity.getString(R.string.file_is_can_not_be_encrypted, fileInfo.name));
            }
            // Reached whether encryption succeeded or failed, so the sheet always closes and the
            // folder reloads. It runs on the UI thread because it touches views.
            activity.runOnUiThread(new DialogRunnable(3, optionsDialog, activity));
        }
    }

    /** Confirmed restore: DispatchRunnable's first case writes the backup back as the key. */
    public static final class RestoreKeyCallback extends Lambda<Unit> implements Function0<Unit> {
        public final LockerActivity activity;
        public final File backup;

        public RestoreKeyCallback(LockerActivity activity, File backup) {
            super(0);
            this.activity = activity;
            this.backup = backup;
        }

        @Override
        public Unit invoke() {
            // The restore writes a file, so it runs on the file worker and not on the UI thread.
            activity.fileWorker.execute(new DispatchRunnable(0, activity, backup));
            return Unit.INSTANCE;
        }
    }

    /** The file browser's arguments: the folder to list, and whether it shows the banner. */
    public static final class FolderArgs extends Lambda<Unit> implements Function1<FileBrowserFragment.FileBrowserArgs, Unit> {
        public final String path;
        public final boolean showBanner;

        public FolderArgs(String path, boolean showBanner) {
            super(1);
            this.path = path;
            this.showBanner = showBanner;
        }

        @Override
        public Unit invoke(FileBrowserFragment.FileBrowserArgs args) {
            args.path = path;
            args.showBanner = showBanner;
            return Unit.INSTANCE;
        }
    }

    /** A breadcrumb opens its folder. */
    public static final class BreadcrumbClick extends Lambda<Unit> implements Function1<FileInfo, Unit> {
        public final LockerActivity activity;

        public BreadcrumbClick(LockerActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public Unit invoke(FileInfo folder) {
            activity.openFolder(folder.path);
            return Unit.INSTANCE;
        }
    }

    /** Back goes up one folder; at the storage root it leaves the locker. */
    public static final class BackToParentFolder extends OnBackPressedCallback {
        public final LockerActivity activity;

        public BackToParentFolder(LockerActivity activity) {
            // Enabled from the start, so it handles every back press while the activity lives.
            super(true);
            this.activity = activity;
        }

        @Override
        public void handleOnBackPressed() {
            // getParentFile returns null only at the file-system root.
            File parent = new File(activity.currentPath).getParentFile();
            // Finishes at rootPath, or at the file-system root for a folder outside it; anywhere
            // else, back climbs one level.
            if (activity.currentPath.equals(activity.rootPath) || parent == null) {
                activity.finish();
            } else {
                activity.openFolder(parent.getAbsolutePath());
            }
        }
    }
}
