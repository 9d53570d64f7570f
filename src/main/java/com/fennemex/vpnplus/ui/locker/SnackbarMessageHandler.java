/*
 * Shows the received message as a snackbar on the activity's coordinator layout through
 * AnalyticsLogger.showSnackbar. Unlike the sibling handlers, it does not post to the UI thread, so
 * it touches the view on whatever thread invokes it.
 */
package com.fennemex.vpnplus.ui.locker;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import helpers.AnalyticsLogger;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.binding.CoordinatorBinding;

import kotlin.Unit;

public final class SnackbarMessageHandler extends Lambda implements Function1 {

    public final LockerActivity activity;

    @Override
    public Object invoke(Object t) {
        String msg = (String) t;
        Intrinsics.checkNotNullParameter(msg, "it");
        // When the activity's binding is still unset, this throws
        // UninitializedPropertyAccessException instead of showing anything.
        CoordinatorBinding coordinatorBinding = activity.binding;
        if (coordinatorBinding != null) {
            CoordinatorLayout coordinatorLayout = coordinatorBinding.coordinatorLayout;
            Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.coordinatorLayout");
            AnalyticsLogger.showSnackbar(coordinatorLayout, msg);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public SnackbarMessageHandler(LockerActivity activity) {
        super(1);
        this.activity = activity;
    }
}
