/*
 * Starts the in-app review once the request for a ReviewInfo completes. On success it passes that
 * ReviewInfo and the activity to launchReviewFlow. When the launch task also succeeds, it logs the
 * post_score event through PostScoreAction wrapped in a CallbackListener. A failed request does
 * nothing, so there is neither a review nor an event.
 */
package app.main.handlers;

import android.content.Intent;

import com.fennemex.vpnplus.ui.main.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewFlowListener implements OnCompleteListener {

    public final ReviewManager manager;
    public final MainActivity activity;

    public ReviewFlowListener(ReviewManager manager, MainActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {

        Intrinsics.checkNotNullParameter(manager, "$manager");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");

        if (task.isSuccessful()) {

            Object result = task.getResult();

            // Throws if a successful task still has a null result, so the cast below never sees
            // null.
            Intrinsics.checkNotNullExpressionValue(result, "task.result");

            ReviewInfo reviewInfo = (ReviewInfo) result;

            Task launchReviewFlow;

            // The library launches the flow itself: its intent extras and result receiver are internal.
            launchReviewFlow = manager.launchReviewFlow(activity, reviewInfo);

            Intrinsics.checkNotNullExpressionValue(launchReviewFlow, "manager.launchReviewFlow(this, reviewInfo)");

            PostScoreAction listener = PostScoreAction.INSTANCE;

            CallbackListener successListener = new CallbackListener(listener);

            // Only a success listener is attached, so a launch task that fails logs nothing.
            launchReviewFlow.addOnSuccessListener(successListener);

        }

    }

}
