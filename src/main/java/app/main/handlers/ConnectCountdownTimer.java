/*
 * Counts down the remaining connection time and keeps the main screen in step with it. The timer
 * ticks once a second from the time held in a LongRef and shows that time as elapsed-time text.
 * When it ends, it sets the time left to zero in the activity's VpnTunnelStore. It then resets the
 * status text, hides the timer group, clears the timer text and restores the world flag image.
 * Both callbacks read the activity's binding and throw if it is not yet set.
 */
package app.main.handlers;

import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.view.View;

import app.binding.MainBinding;

import com.fennemex.vpnplus.R;
import com.fennemex.vpnplus.vpn.VpnTunnelStore;
import com.fennemex.vpnplus.ui.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

public final class ConnectCountdownTimer extends CountDownTimer {

    public final MainActivity activity;

    public ConnectCountdownTimer(LongRef remainingTime, MainActivity activity) {
        // The LongRef is read only once, here, so later changes to it do not change this timer's
        // length.
        super(remainingTime.element, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {

        VpnTunnelStore bridge = activity.vpnTunnelStore;

        // With no VpnTunnelStore the finish throws in the else branch before any view is touched.
        if (bridge != null) {

            // The time left is reset before the views, so the store already holds zero even if a
            // binding check below throws.
            bridge.setTimeLeft(0L);

            MainBinding mainBinding = activity.binding;

            if (mainBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            mainBinding.content.statusText.setText(activity.getString(R.string.ready_to_connect));

            MainBinding mainBinding2 = activity.binding;

            if (mainBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // GONE hides the timer group and also frees its layout space.
            mainBinding2.content.timerGroup.setVisibility(View.GONE);

            MainBinding mainBinding3 = activity.binding;

            if (mainBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            mainBinding3.content.timerText.setText("");

            MainBinding mainBinding4 = activity.binding;

            if (mainBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            mainBinding4.content.flagImage.setImageResource(R.drawable.ic_world);

        } else {

            Intrinsics.throwUninitializedPropertyAccessException("vpnTunnelStore");

            throw null;

        }

    }

    @Override
    public final void onTick(long millisUntilFinished) {

        MainBinding binding = this.activity.binding;

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Example: 90500 ms left becomes 90 after integer division and is shown as 01:30; the
        // part-second is dropped, so the display rounds down.
        binding.content.timerText.setText(DateUtils.formatElapsedTime(millisUntilFinished / 1000));

    }

}
