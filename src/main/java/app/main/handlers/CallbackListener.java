/*
 * Adapts one Kotlin Function1 to two Play services callbacks. A task success hands the task result
 * straight to the function. An earned reward ignores the RewardItem details and sends the REWARDED
 * ad event instead. The wrapped function must therefore accept both kinds of argument.
 */
package app.main.handlers;

import app.ads.AdsManager;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackListener implements OnSuccessListener, OnUserEarnedRewardListener {

    public final Function1 listener;

    public CallbackListener(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object o) {
        Function1 listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "$tmp0");
        listener.invoke(o);
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {

        Function1 listener = this.listener;

        Intrinsics.checkNotNullParameter(listener, "$onAdListener");
        // A null reward item throws here, so the function is never called for it.
        Intrinsics.checkNotNullParameter(rewardItem, "it");

        listener.invoke(AdsManager.AdEvent.REWARDED);
    }
}
