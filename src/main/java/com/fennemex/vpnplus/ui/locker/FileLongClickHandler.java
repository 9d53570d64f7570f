package com.fennemex.vpnplus.ui.locker;

import functions.Function1;

import jvm.Intrinsics;
import jvm.Lambda;

import lang.Unit;

import filemodel.FileItem;

/**
 * Forwards an adapter row long click to the fragment's current listener, and ignores the click
 * when no listener is attached.
 */
public final class FileLongClickHandler extends Lambda implements Function1 {

    public final FileBrowserFragment fragment;

    @Override
    public Object invoke(Object t) {
        FileItem file = (FileItem) t;
        Intrinsics.checkNotNullParameter(file, "it");
        FileBrowserFragment.FileBrowserListener listener = fragment.listener;
        if (listener != null) {
            listener.onFileLongClick(file);
        }
        return Unit.INSTANCE;
    }

    public FileLongClickHandler(FileBrowserFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
