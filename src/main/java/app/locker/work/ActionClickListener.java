/*
 * Routes a view click to one of five actions chosen by taskType, casting target to the type that
 * action needs. 0 shows the delete progress bar on an options sheet and calls its wipe callback
 * with 0. 1 opens the subscription screen, 2 forwards the click to a server row's radio button,
 * and 3 cancels and closes the subscription activity. Any other value calls handleClick on a
 * ClickHandler.
 */
package app.locker.work;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import app.binding.ServerItemBinding;

import com.fennemex.vpnplus.ui.locker.OptionsBottomSheetDialog;
import com.fennemex.vpnplus.ui.main.MainActivity;
import com.fennemex.vpnplus.ui.subs.SubsActivity;

import controls.ClickHandler;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;


/**
 * taskType and target must match. A mismatched pair is accepted by the constructor and only fails
 * with ClassCastException on the first click.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int taskType;
    public final Object target;

    public ActionClickListener(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (taskType) {
            case 0:
                OptionsBottomSheetDialog this$0 = (OptionsBottomSheetDialog) target;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ProgressBar progressBar = this$0.getBinding().progressBarDelete;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBarDelete");
                this$0.showProgress(progressBar);

                // The wipe callback may be unset, and then the click only shows the progress bar.
                Function1 $action = this$0.onWipeRequested;
                if ($action != null) {
                    $action.invoke(0);
                }
                return;

            case 1:
                MainActivity this$1 = (MainActivity) target;

                Intrinsics.checkNotNullParameter(this$1, "this$0");

                this$1.openSubscription();
                break;

            case 2:
                ((ServerItemBinding) target).selectRadio.callOnClick();
                return;

            case 3:
                Activity this$2 = (SubsActivity) target;
                Intrinsics.checkNotNullParameter(this$2, "this$0");
                // The caller receives RESULT_CANCELED with an empty Intent before the activity
                // closes.
                this$2.setResult(Activity.RESULT_CANCELED, new Intent());
                this$2.finish();
                break;

            default:
                ((ClickHandler) target).handleClick();
        }
    }
}
