package app.main.handlers;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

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

        int i = this.mode;

        MainActivity this_ = this.activity;

        switch (i) {

            case 0: {

                Intrinsics.checkNotNullParameter(this_, "this$0");

                MainBinding mainBinding = this_.binding;

                if (mainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((DrawerLayout) mainBinding.drawerView).open();

                return;

            }

            default: {

                Intrinsics.checkNotNullParameter(this_, "this$0");

                this_.onActionButtonClick();

                return;

            }

        }

    }

}
