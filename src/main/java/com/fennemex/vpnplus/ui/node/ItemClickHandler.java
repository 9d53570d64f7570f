package com.fennemex.vpnplus.ui.node;

import analytics.AnalyticsLogger;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertController;

import com.fennemex.vpnplus.R;
import com.fennemex.vpnplus.vpn.VpnTunnelStore;
import com.fennemex.vpnplus.ui.subs.SubsActivity;

import hb.l_2;

import ib.i_2;
import ib.j_2;

import model.ServerListItem;

import nodes.ConfirmSwitchListener;
import nodes.DismissDialogListener;

import ua.u_2;

/**
 * Click handler for a server row that logs the selection, then closes the screen, opens
 * subscriptions or asks for confirmation.
 */
public final class ItemClickHandler extends j_2 implements l_2 {
    public final NodeActivity activity;
    public final String selectedId;

    public ItemClickHandler(String selectedId, NodeActivity activity) {
        super(1);
        this.selectedId = selectedId;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        ServerListItem data = (ServerListItem) obj;
        i_2.f(data, "data");
        Bundle bundle = new Bundle();
        bundle.putString("item_name", data.getItem().getName());
        bundle.putString("item_id", data.getItem().getId());
        AnalyticsLogger.logEvent("select_item", bundle);
        NodeActivity activity = this.activity;
        // Picking the server that is already selected only closes the screen.
        if (i_2.a(data.getItem().getId(), this.selectedId)) {
            activity.finish();
        } else {
            // A premium server chosen by a user without a subscription opens SubsActivity, and no
            // dialog is shown.
            if (data.getItem().getPremium()) {
                VpnTunnelStore vpnTunnelStore = activity.vpnTunnelStore;

                if (vpnTunnelStore == null) {
                    i_2.l("vpnTunnelStore");
                    throw null;
                } else if (!vpnTunnelStore.isSubscribed()) {
                    activity.startActivity(new Intent(activity, SubsActivity.class));
                    return u_2.a;
                }
            }
            // The dialog title is the country and name; "No" dismisses the dialog and "Yes" hands
            // the item to ConfirmSwitchListener.
            i5.b_2 dialogBuilder = new i5.b_2(activity);
            String title = data.getItem().getCountry() + " " + data.getItem().getName();
            AlertController.AlertParams params = dialogBuilder.a;
            params.mTitle = title;
            params.mMessage = activity.getString(R.string.are_you_sure_you_want_to_change_your_location);
            String string2 = activity.getString(R.string.no);
            DismissDialogListener dismissListener = new DismissDialogListener();
            params.mNegativeButtonText = string2;
            params.mNegativeButtonListener = dismissListener;
            String string3 = activity.getString(R.string.yes);
            ConfirmSwitchListener confirmListener = new ConfirmSwitchListener(activity, data);
            params.mPositiveButtonText = string3;
            params.mPositiveButtonListener = confirmListener;
            dialogBuilder.a().show();
        }
        return u_2.a;
    }
}
