/*
 * One click listener is shared by two buttons, which are told apart by the mode given at
 * construction. Mode 0 opens the root view of the activity's binding. Every other mode value goes
 * to onActionButtonClick, so a new mode needs its own case or it falls into the default.
 */
package app.main.handlers;

import android.view.View;


import app.binding.MainBinding;

import com.fennemex.vpnplus.ui.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {

    public final int mode;
    public final MainActivity activity;

    public ButtonClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (this.mode) {

            case 0: {

                Intrinsics.checkNotNullParameter(activity, "this$0");

                MainBinding mainBinding = activity.binding;

                // Throws UninitializedPropertyAccessException if the binding was never set,
                // instead of calling open on a null view.
                if (mainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                mainBinding.root.open();

                return;

            }

            default: {

                Intrinsics.checkNotNullParameter(activity, "this$0");

                activity.onActionButtonClick();

                return;

            }

        }

    }

}
