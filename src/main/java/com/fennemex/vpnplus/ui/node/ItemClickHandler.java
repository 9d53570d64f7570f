/*
 * Handles a tap on a server row in the node list. Each tap is logged to analytics first. Tapping
 * the server whose id matches the one passed in closes the screen, and a premium server tapped by
 * a non-premium user opens the subscription screen. Any other server asks for confirmation in a
 * dialog whose Yes button hands the activity and the row to ConfirmSwitchListener.
 */
package com.fennemex.vpnplus.ui.node;

import analytics.AnalyticsLogger;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.fennemex.vpnplus.R;
import com.fennemex.vpnplus.vpn.VpnTunnelStore;
import com.fennemex.vpnplus.ui.subs.SubsActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.ServerListItem;

import nodes.ConfirmSwitchListener;
import nodes.DismissDialogListener;

import kotlin.Unit;

public final class ItemClickHandler extends Lambda implements Function1 {
    public final NodeActivity activity;
    /**
     * Id of the currently selected server, taken from the intent; it may be null, and it is
     * compared with Intrinsics.areEqual, which accepts null on either side.
     */
    public final String selectedId;

    public ItemClickHandler(String selectedId, NodeActivity activity) {
        super(1);
        this.selectedId = selectedId;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        ServerListItem data = (ServerListItem) obj;
        Intrinsics.checkNotNullParameter(data, "data");
        Bundle bundle = new Bundle();
        bundle.putString("item_name", data.getItem().getName());
        bundle.putString("item_id", data.getItem().getId());
        AnalyticsLogger.logEvent("select_item", bundle);
        NodeActivity activity = this.activity;
        if (Intrinsics.areEqual(data.getItem().getId(), this.selectedId)) {
            activity.finish();
        } else {
            if (data.getItem().getPremium()) {
                VpnTunnelStore vpnTunnelStore = activity.vpnTunnelStore;

                // The store is set in NodeActivity.onCreate, so it is normally non-null here; a
                // null store raises Kotlin's uninitialized-property error.
                if (vpnTunnelStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vpnTunnelStore");
                    throw null;
                } else if (!vpnTunnelStore.isPremium()) {
                    activity.startActivity(new Intent(activity, SubsActivity.class));
                    // Returning here skips the dialog, so a non-premium user never reaches the
                    // switch confirmation for a premium server.
                    return Unit.INSTANCE;
                }
            }
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity);
            String title = data.getItem().getCountry() + " " + data.getItem().getName();
            dialogBuilder.setTitle(title);
            dialogBuilder.setMessage(activity.getString(R.string.are_you_sure_you_want_to_change_your_location));
            String string2 = activity.getString(R.string.no);
            DismissDialogListener dismissListener = new DismissDialogListener();
            dialogBuilder.setNegativeButton(string2, dismissListener);
            String string3 = activity.getString(R.string.yes);
            ConfirmSwitchListener confirmListener = new ConfirmSwitchListener(activity, data);
            dialogBuilder.setPositiveButton(string3, confirmListener);
            dialogBuilder.create().show();
        }
        return Unit.INSTANCE;
    }
}
