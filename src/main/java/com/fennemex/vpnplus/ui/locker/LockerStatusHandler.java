/*
 * Posts a ShowSnackbarTask with argument 0 for the received message to the activity's UI thread.
 * Unlike LockerStatusAndRefreshHandler, it starts no file refresh, and a null message is rejected
 * before anything is posted.
 */
package com.fennemex.vpnplus.ui.locker;

import app.locker.work.ShowSnackbarTask;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class LockerStatusHandler extends Lambda implements Function1 {

    public final LockerActivity activity;

    @Override
    public Object invoke(Object t) {
        String msg = (String) t;
        Intrinsics.checkNotNullParameter(msg, "it");
        activity.runOnUiThread(new ShowSnackbarTask(activity, msg, 0));
        return Unit.INSTANCE;
    }

    public LockerStatusHandler(LockerActivity activity) {
        super(1);
        this.activity = activity;
    }
}
