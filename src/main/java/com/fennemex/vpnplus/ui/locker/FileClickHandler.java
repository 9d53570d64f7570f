/*
 * Connects the adapter's one-argument item-click callback to the fragment's listener. Each click
 * passes the FileInfo to onFileClick on whatever listener the fragment holds at that moment, and
 * nothing happens when there is none. A null item is rejected before the listener is consulted.
 */
package com.fennemex.vpnplus.ui.locker;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import filelocker.FileInfo;

public final class FileClickHandler extends Lambda implements Function1 {

    public final FileBrowserFragment fragment;

    @Override
    public Object invoke(Object t) {
        FileInfo file = (FileInfo) t;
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
