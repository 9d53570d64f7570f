/*
 * Builds a confirmation dialog whose text comes from the MESSAGE argument, and wires its two
 * buttons to shared click listeners. Both listeners use case 0.
 */
package com.fennemex.vpnplus.ui.locker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.locker.work.ActionClickListener2;
import app.locker.work.RouteClickListener;

import com.fennemex.vpnplus.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Asks the user to confirm an action that cannot be undone; the MESSAGE argument says which.
 * Confirm closes the dialog and then runs onConfirm; cancel only closes it.
 */
public final class ConfirmDialog extends DialogFragment {

    /**
     * Plain field, not saved in the arguments. If the framework re-creates the fragment, this is
     * null until the caller sets it again.
     */
    public Function0<Unit> onConfirm;

    public static ConfirmDialog newInstance(String message) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle bundle = new Bundle();
        // The message is kept in the arguments bundle rather than a field, so the framework
        // restores it when it re-creates the fragment.
        bundle.putString("MESSAGE", message);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_confirm_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        ((TextView) view.findViewById(R.id.messageTextView)).setText(args != null ? args.getString("MESSAGE") : null);
        // Each listener gets this dialog, so it can act on the dialog when its button is tapped.
        view.findViewById(R.id.confirmButton).setOnClickListener(new RouteClickListener(this, 0));
        view.findViewById(R.id.cancelButton).setOnClickListener(new ActionClickListener2(this, 0));
    }
}
