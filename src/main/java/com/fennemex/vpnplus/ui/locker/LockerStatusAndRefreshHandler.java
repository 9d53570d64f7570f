/*
 * Takes a message string and posts a ShowSnackbarTask with argument 1 to the activity's UI thread.
 * It then calls refreshFiles directly on the invoking thread, so off the UI thread the refresh may
 * start before the message appears.
 */
package com.fennemex.vpnplus.ui.locker;

import app.locker.work.ShowSnackbarTask;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class LockerStatusAndRefreshHandler extends Lambda implements Function1 {

    public final LockerActivity activity;

    @Override
    public Object invoke(Object t) {
        String msg = (String) t;
        Intrinsics.checkNotNullParameter(msg, "it");
        activity.runOnUiThread(new ShowSnackbarTask(activity, msg, 1));
        activity.refreshFiles();
        return Unit.INSTANCE;
    }

    public LockerStatusAndRefreshHandler(LockerActivity activity) {
        super(1);
        this.activity = activity;
    }
}
