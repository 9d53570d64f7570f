/*
 * Connects the adapter's item-long-click callback to the fragment's listener. Each long click
 * hands the FileInfo to onFileLongClick on the listener the fragment holds at that moment, and
 * nothing happens when it is null. A null item is rejected first.
 */
package com.fennemex.vpnplus.ui.locker;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import filelocker.FileInfo;

public final class FileLongClickHandler extends Lambda implements Function1 {

    public final FileBrowserFragment fragment;

    @Override
    public Object invoke(Object t) {
        FileInfo file = (FileInfo) t;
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
