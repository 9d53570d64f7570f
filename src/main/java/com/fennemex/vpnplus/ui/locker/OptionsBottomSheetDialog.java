/*
 * A bottom sheet offering encrypt, decrypt, delete, erase and share actions. onCreateView inflates
 * the layout and gathers its views into binding. onViewCreated chooses which rows are visible from
 * the ARGUMENTS int and attaches a click listener built around this dialog to each action's text.
 * showProgress puts the sheet into a busy, non-cancelable state with one progress bar shown. The
 * public function fields hold the action callbacks: the wipe callback takes an Integer, and the
 * other three take no argument.
 */
package com.fennemex.vpnplus.ui.locker;

import viewlookup.ViewBinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import databinding.OptionsDialogBinding;
import app.locker.work.ActionClickListener;
import lockerkit.ButtonClickListener;
import app.locker.work.ConnectClickListener;
import lockerkit.ItemClickListener;
import app.locker.work.RouteClickListener;

import com.fennemex.vpnplus.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class OptionsBottomSheetDialog extends BottomSheetDialogFragment {
    public OptionsDialogBinding binding;
    /**
     * These public callbacks are null until something outside this class assigns them.
     */
    public Function0<Unit> onEncryptRequested;
    public Function0<Unit> onDecryptRequested;
    public Function0<Unit> onShareRequested;
    public Function1<? super Integer, Unit> onWipeRequested;

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView has set binding.
     */
    public final OptionsDialogBinding getBinding() {
        OptionsDialogBinding optionsDialogBinding = binding;
        if (optionsDialogBinding != null) {
            return optionsDialogBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle argument = getArguments();
        // getInt yields 0 when the bundle lacks the key, so a bundle without ARGUMENTS behaves as
        // option 0; only a missing bundle leaves this null and changes no visibility.
        Integer optionPic = argument != null ? argument.getInt("ARGUMENTS") : null;
        // Option 0 hides share and delete, 1 reveals the encrypt row, and 2 reveals the decrypt
        // row; any other value leaves the layout's own visibility unchanged.
        if (optionPic != null && optionPic == 0) {
            getBinding().shareTextView.setVisibility(View.GONE);
            getBinding().layoutDelete.setVisibility(View.GONE);
        } else if (optionPic != null && optionPic == 1) {
            getBinding().layoutEncrypt.setVisibility(View.VISIBLE);
        } else if (optionPic != null && optionPic == 2) {
            getBinding().layoutDecrypt.setVisibility(View.VISIBLE);
        }

        // Listeners are attached to every action's text whatever the option; only row visibility
        // differs between options.
        getBinding().encryptTextView.setOnClickListener(new RouteClickListener(this, 1));
        getBinding().decryptTextView.setOnClickListener(new ConnectClickListener(this, 0));
        getBinding().deleteTextView.setOnClickListener(new ActionClickListener(this, 0));
        getBinding().eraseTextView.setOnClickListener(new ButtonClickListener(this, 0));
        getBinding().shareTextView.setOnClickListener(new ItemClickListener(this, 0));
    }

    /**
     * Inflates the layout without a parent and looks up fourteen views in a fixed order. id is
     * updated before each lookup, so the thrown exception names the first view the layout lacks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_options_dialog, null, false);
        int id = R.id.decryptTextView;
        TextView decryptTextView = (TextView) ViewBinder.findChildViewById(view, R.id.decryptTextView);
        if (decryptTextView != null) {
            id = R.id.deleteTextView;
            TextView deleteTextView = (TextView) ViewBinder.findChildViewById(view, R.id.deleteTextView);
            if (deleteTextView != null) {
                id = R.id.encryptTextView;
                TextView encryptTextView = (TextView) ViewBinder.findChildViewById(view, R.id.encryptTextView);
                if (encryptTextView != null) {
                    id = R.id.eraseTextView;
                    TextView eraseTextView = (TextView) ViewBinder.findChildViewById(view, R.id.eraseTextView);
                    if (eraseTextView != null) {
                        id = R.id.layoutDecrypt;
                        RelativeLayout layoutDecrypt = (RelativeLayout) ViewBinder.findChildViewById(view, R.id.layoutDecrypt);
                        if (layoutDecrypt != null) {
                            id = R.id.layoutDelete;
                            RelativeLayout layoutDelete = (RelativeLayout) ViewBinder.findChildViewById(view, R.id.layoutDelete);
                            if (layoutDelete != null) {
                                id = R.id.layoutEncrypt;
                                RelativeLayout layoutEncrypt = (RelativeLayout) ViewBinder.findChildViewById(view, R.id.layoutEncrypt);
                                if (layoutEncrypt != null) {
                                    id = R.id.layoutErase;
                                    // layoutErase and layoutShare must exist, but neither is kept
                                    // in the binding.
                                    if ((RelativeLayout) ViewBinder.findChildViewById(view, R.id.layoutErase) != null) {
                                        id = R.id.layoutShare;
                                        if ((RelativeLayout) ViewBinder.findChildViewById(view, R.id.layoutShare) != null) {
                                            id = R.id.progressBarDecrypt;
                                            ProgressBar progressBarDecrypt = (ProgressBar) ViewBinder.findChildViewById(view, R.id.progressBarDecrypt);
                                            if (progressBarDecrypt != null) {
                                                id = R.id.progressBarDelete;
                                                ProgressBar progressBarDelete = (ProgressBar) ViewBinder.findChildViewById(view, R.id.progressBarDelete);
                                                if (progressBarDelete != null) {
                                                    id = R.id.progressBarEncrypt;
                                                    ProgressBar progressBarEncrypt = (ProgressBar) ViewBinder.findChildViewById(view,
                                                            R.id.progressBarEncrypt);
                                                    if (progressBarEncrypt != null) {
                                                        id = R.id.progressBarErase;
                                                        ProgressBar progressBarErase = (ProgressBar) ViewBinder.findChildViewById(view,
                                                                R.id.progressBarErase);
                                                        if (progressBarErase != null) {
                                                            id = R.id.shareTextView;
                                                            TextView shareTextView = (TextView) ViewBinder.findChildViewById(view, R.id.shareTextView);
                                                            if (shareTextView != null) {
                                                                // The inflated root is cast to LinearLayout, so the
                                                                // layout's top-level view must be one.
                                                                this.binding = new OptionsDialogBinding((LinearLayout) view,
                                                                        decryptTextView, deleteTextView, encryptTextView,
                                                                        eraseTextView, layoutDecrypt, layoutDelete,
                                                                        layoutEncrypt, progressBarDecrypt, progressBarDelete,
                                                                        progressBarEncrypt, progressBarErase, shareTextView);
                                                                LinearLayout root = getBinding().root;
                                                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                                return root;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Makes the sheet non-cancelable, shows the given bar and disables the encrypt, decrypt,
     * delete and erase texts, while share stays enabled. Nothing in this class turns these
     * settings back.
     */
    public final void showProgress(ProgressBar progressBar) {
        setCancelable(false);
        progressBar.setVisibility(View.VISIBLE);
        getBinding().encryptTextView.setEnabled(false);
        getBinding().decryptTextView.setEnabled(false);
        getBinding().deleteTextView.setEnabled(false);
        getBinding().eraseTextView.setEnabled(false);
    }

    /**
     * Holds one int option; the dialog itself reads the option from the ARGUMENTS bundle entry,
     * not from this object.
     */
    public static final class OptionsDialogArgs {
        public int option;
    }
}
