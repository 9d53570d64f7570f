package app.main.handlers;

import android.content.Intent;

import com.fennemex.vpnplus.ui.main.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import review.ReviewClient;
import review.ReviewReceiverResult;
import review.ReviewRequestInfo;

import runtime.Intrinsics;

public final class ReviewFlowListener implements OnCompleteListener {

    public final ReviewClient manager;
    public final MainActivity activity;

    public ReviewFlowListener(ReviewClient manager, MainActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {

        MainActivity this_ = this.activity;

        ReviewClient navigator = this.manager;

        Intrinsics.checkNotNullParameter(navigator, "$manager");
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");

        if (task.isSuccessful()) {

            Object result = task.getResult();

            Intrinsics.checkNotNullExpressionValue(result, "task.result");

            ReviewRequestInfo reviewInfo = (ReviewRequestInfo) result;

            Task launchReviewFlow;

            if (reviewInfo.isNoOp()) {

                launchReviewFlow = Tasks.forResult(null);

            } else {

                Intent intent = new Intent(this_, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.getPendingIntent());
                intent.putExtra("window_flags", this_.getWindow().getDecorView().getWindowSystemUiVisibility());

                TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();

                intent.putExtra("result_receiver", new ReviewReceiverResult(navigator.handler, taskCompletionSource));

                this_.startActivity(intent);

                launchReviewFlow = taskCompletionSource.getTask();

            }

            Intrinsics.checkNotNullExpressionValue(launchReviewFlow, "manager.launchReviewFlow(this, reviewInfo)");

            PostScoreAction listener = PostScoreAction.INSTANCE;

            CallbackListener successListener = new CallbackListener(listener);

            launchReviewFlow.addOnSuccessListener(successListener);

        }

    }

}
