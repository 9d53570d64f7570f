package com.fennemex.vpnplus.ui.locker;

import functions.Function1;

import jvm.Intrinsics;
import jvm.Lambda;

import lang.Unit;

import filemodel.FileItem;

/**
 * Forwards an adapter row click to the fragment's current listener, if there is one, and reads it
 * at click time.
 */
public final class FileClickHandler extends Lambda implements Function1 {

    public final FileBrowserFragment fragment;

    @Override
    public Object invoke(Object t) {
        FileItem file = (FileItem) t;
        Intrinsics.checkNotNullParameter(file, "it");
        FileBrowserFragment.FileBrowserListener listener = fragment.listener;
        if (listener != null) {
            listener.onFileClick(file);
        }
        return Unit.INSTANCE;
    }

    public FileClickHandler(FileBrowserFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
