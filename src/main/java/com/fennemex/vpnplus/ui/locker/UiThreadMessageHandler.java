/*
 * Wraps a received message in a MessageTask with code 4 and posts it to the activity's UI thread.
 * It differs from ShowMessageOnUiThread only in that code.
 */
package com.fennemex.vpnplus.ui.locker;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import tasks.MessageTask;

public final class UiThreadMessageHandler extends Lambda implements Function1 {

    public final LockerActivity activity;

    @Override
    public Object invoke(Object t) {
        String msg = (String) t;
        Intrinsics.checkNotNullParameter(msg, "it");
        activity.runOnUiThread(new MessageTask(4, activity, msg));
        return Unit.INSTANCE;
    }

    public UiThreadMessageHandler(LockerActivity activity) {
        super(1);
        this.activity = activity;
    }
}
