/*
 * Lists the entries of one directory in a RecyclerView and reloads the list when a file-change
 * broadcast arrives while the fragment is resumed. The factory copies a path and a banner flag
 * into the arguments. onCreate reads them and builds a PathReceiver whose callback calls
 * loadFiles. onCreateView fills binding, and onViewCreated creates the adapter, wires click
 * handlers that forward to the host's listener, optionally attaches an ad banner, then does the
 * first load. The receiver is registered in onResume and unregistered in onPause, so broadcasts
 * are received only between those calls.
 */
package com.fennemex.vpnplus.ui.locker;

import viewlookup.ViewBinder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdsManager;
import lockerkit.FileRecyclerAdapter;
import app.locker.work.PathReceiver;

import com.fennemex.vpnplus.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import binding.FragmentFileBrowserBinding;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.io.FilesKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import filelocker.FileInfo;

public final class FileBrowserFragment extends Fragment {

    public static final int INITIAL_STATE = 0;
    /**
     * Created in onViewCreated; loadFiles throws if it runs before then, because it writes the new
     * list into this adapter.
     */
    public FileRecyclerAdapter recyclerAdapter;
    /**
     * Built only when a PATH argument is present; onResume and onPause throw if it was never
     * built.
     */
    public PathReceiver fileUpdateBroadcastReceiver;
    /**
     * Directory listed by loadFiles, taken only from the PATH argument.
     */
    public String storedPath;
    /**
     * The attached context when it implements FileBrowserListener, otherwise null, in which case
     * both click handlers silently ignore clicks.
     */
    public FileBrowserListener listener;

    /**
     * Set in onCreateView; loadFiles and onViewCreated throw if it is still unset.
     */
    public FragmentFileBrowserBinding binding;

    /**
     * Overwritten in onCreate from SHOW_BANNER; decides whether onViewCreated attaches an ad
     * banner.
     */
    public boolean showBanner = true;

    public interface FileBrowserListener {
        void onFileClick(FileInfo file);
        void onFileLongClick(FileInfo file);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        listener = context instanceof FileBrowserListener ? (FileBrowserListener) context : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments bundle this is null and the next check throws, so the fragment must be
        // created with arguments, as the factory does; a bundle lacking SHOW_BANNER gives true.
        Boolean showBannerArg = args != null ? args.getBoolean("SHOW_BANNER", true) : null;
        Intrinsics.checkNotNull(showBannerArg);
        showBanner = showBannerArg;

        // A missing PATH leaves storedPath and the receiver unset, which makes the first load and
        // onResume throw later; the factory always supplies PATH, with a default of an empty
        // string.
        String path = getArguments() != null ? getArguments().getString("PATH") : null;
        if (path != null) {
            storedPath = path;
            FileChangeCallback fileChangeCallback = new FileChangeCallback();
            fileUpdateBroadcastReceiver = new PathReceiver(path, fileChangeCallback);
        }
    }

    /**
     * Rebuilds the adapter's whole list from the directory's current contents. It needs both
     * binding and recyclerAdapter, so it can only run after onViewCreated has set them up.
     */
    public void loadFiles() {
        String path = storedPath;
        if (path == null) {
            Intrinsics.throwUninitializedPropertyAccessException("storedPath");
            throw null;
        }
        File directory = new File(path);
        // listFiles returns null when the path is not a readable directory; that case falls
        // through to an empty list and shows the empty-folder view instead of failing.
        File[] filesArray = directory.listFiles();
        List<File> list = null;
        if (filesArray != null) {
            List<File> fileList = new ArrayList<>();
            for (File file : filesArray) {
                fileList.add(file);
            }
            list = CollectionsKt.toList(fileList);
        }
        if (list == null) {
            list = EmptyList.INSTANCE;
        }

        // The initial capacity equals the entry count; the 10 applies only to iterables that are
        // not collections.
        List<FileInfo> fileItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));

        for (File f : list) {
            String filePath = f.getPath();
            int type = f.isDirectory() ? 2 : 1; // 2 for a directory, 1 for a file
            String name = f.getName();
            // For example, 1,572,864 bytes gives 1.5.
            double sizeMb = f.length() / (1024.0 * 1024.0); // Convert bytes to megabytes
            String extension = FilesKt.getExtension(f);
            // The lookup uses the extension only, so an unknown or empty extension yields null,
            // which is stored as an empty string.
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FilesKt.getExtension(f));
            if (mimeType == null) {
                mimeType = "";
            }
            // Gives the child count for directories; for a plain file or an unreadable directory,
            // listFiles returns null and the count is 0.
            File[] children = f.listFiles();
            FileInfo item = new FileInfo(
                    filePath,
                    type,
                    name,
                    sizeMb,
                    extension,
                    mimeType,
                    children != null ? children.length : 0
            );
            // An item without a path, name or extension, or with type 0, aborts the whole load
            // with IllegalArgumentException rather than skipping that entry.
            if (item.path == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            if (item.type == 0) {
                throw new IllegalArgumentException("Required value was null.");
            }
            if (item.name == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            if (item.extension == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            fileItems.add(item);
        }

        FragmentFileBrowserBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // INVISIBLE, not GONE, keeps the empty-folder layout's space reserved while files are
        // shown.
        if (fileItems.isEmpty()) {
            ((LinearLayout) currentBinding.emptyFolderLayout).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayout) currentBinding.emptyFolderLayout).setVisibility(View.INVISIBLE);
        }

        FileRecyclerAdapter adapter = recyclerAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
            throw null;
        }
        // Replaces the adapter's list outright and redraws every row; no per-item diffing is done.
        adapter.items = fileItems;
        adapter.notifyDataSetChanged();
    }

    /**
     * onCreateView has already set binding by this point. The adapter must exist before the
     * loadFiles call at the end, which writes into it.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentFileBrowserBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) currentBinding.filesRecyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerAdapter = new FileRecyclerAdapter();
        ((RecyclerView) currentBinding.filesRecyclerView).setAdapter(recyclerAdapter);

        // Each handler keeps the fragment and reads listener on every click, so the listener
        // current at click time is the one used.
        recyclerAdapter.onItemClick = new FileClickHandler(this);

        recyclerAdapter.onItemLongClick = new FileLongClickHandler(this);

        // The banner comes from the AdsManager instance obtained with the root view's context and
        // is skipped when SHOW_BANNER was false.
        if (showBanner) {
            AdsManager ads = (AdsManager) AdsManager.Companion.getInstance(((ConstraintLayout) currentBinding.root).getContext());
            ads.attachBanner((RelativeLayout) currentBinding.banner);
        }

        loadFiles();
    }

    /**
     * Registers the receiver for the app's file-change action each time the fragment resumes, and
     * onPause unregisters it. Registration and unregistration must stay paired, because
     * unregisterReceiver throws for a receiver that is not registered.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    public void onResume() {
        super.onResume();
        // From API 33 the not-exported flag is passed, so other apps cannot deliver this action to
        // the receiver; older versions use the plain two-argument registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Context context = getContext();
            // With no context, nothing is registered here, and onPause likewise skips
            // unregistering.
            if (context != null) {
                PathReceiver receiver = fileUpdateBroadcastReceiver;
                if (receiver == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fileUpdateBroadcastReceiver");
                    throw null;
                }
                ContextCompat.registerReceiver(context, receiver, new IntentFilter("com.fennemex.vpnplus.FILE_CHANGE_BROADCAST"), ContextCompat.RECEIVER_NOT_EXPORTED);
            }
        } else {
            Context context2 = getContext();
            if (context2 != null) {
                PathReceiver receiver = fileUpdateBroadcastReceiver;
                if (receiver == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fileUpdateBroadcastReceiver");
                    throw null;
                }
                context2.registerReceiver(receiver, new IntentFilter("com.fennemex.vpnplus.FILE_CHANGE_BROADCAST"));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Context context = getContext();
        if (context != null) {
            PathReceiver receiver = fileUpdateBroadcastReceiver;
            if (receiver == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fileUpdateBroadcastReceiver");
                throw null;
            }
            context.unregisterReceiver(receiver);
        }
    }

    /**
     * Inflates the layout without a parent, then checks the banner, the empty-folder layout and
     * the list in that order. id always holds the view looked up last, so the exception names the
     * first view the layout lacks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_file_browser, null, false);
        int id = R.id.banner;
        RelativeLayout banner = (RelativeLayout) ViewBinder.findChildViewById(view, R.id.banner);
        if (banner != null) {
            id = R.id.emptyFolderLayout;
            LinearLayout emptyFolderLayout = (LinearLayout) ViewBinder.findChildViewById(view, R.id.emptyFolderLayout);
            if (emptyFolderLayout != null) {
                id = R.id.filesRecyclerView;
                RecyclerView filesRecyclerView = (RecyclerView) ViewBinder.findChildViewById(view, R.id.filesRecyclerView);
                if (filesRecyclerView != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    this.binding = new FragmentFileBrowserBinding(root, banner, emptyFolderLayout, filesRecyclerView);
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final class FileBrowserFragmentFactory {

        /**
         * configure fills a fresh FileBrowserArgs, whose fields are then copied into the bundle.
         * For example, a lambda that sets path to "/data/x" and showBanner to false yields PATH
         * "/data/x" and SHOW_BANNER false; any field the lambda leaves alone keeps its default of
         * "" or true.
         */
        public static FileBrowserFragment newInstance(Function1 configure) {
            FileBrowserArgs args = new FileBrowserArgs();
            configure.invoke(args);
            FileBrowserFragment fragment = new FileBrowserFragment();
            Bundle bundle = new Bundle();
            bundle.putString("PATH", args.path);
            bundle.putBoolean("SHOW_BANNER", args.showBanner);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /**
     * Mutable holder that the configure lambda writes into; newInstance reads it once.
     */
    public static final class FileBrowserArgs {

        public String path = "";

        public boolean showBanner = true;

    }
    /**
     * Given to PathReceiver in onCreate; each invocation rebuilds the listing through loadFiles.
     */
    private final class FileChangeCallback extends Lambda implements Function0 {

        FileChangeCallback() {
            super(0);
        }

        @Override
        public Object invoke() {
            loadFiles();
            return Unit.INSTANCE;
        }
    }
}
