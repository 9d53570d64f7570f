/*
 * Reacts to rewarded-ad events by their ordinal position and tracks in a shared BooleanRef whether
 * the reward was earned. The event at ordinal 1 shows a wait message and makes sure an ad is
 * loaded. Ordinal 2 marks the reward as earned. Ordinal 3 either grants the reward or reports the
 * ad as unavailable, depending on that flag. The flag lives outside this object, so the caller
 * must pass the same BooleanRef for a whole ad session; otherwise an ordinal 2 event is never seen
 * by the later ordinal 3 event.
 */
package app.main.handlers;

import app.ads.AdsManager;

import app.binding.MainBinding;

import com.fennemex.vpnplus.R;
import com.fennemex.vpnplus.ui.main.MainActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.locker.work.DispatchRunnable;

public final class AdStateHandler extends Lambda implements Function1 {

    public final BooleanRef flag;
    public final MainActivity activity;

    public AdStateHandler(BooleanRef flag, MainActivity activity) {
        super(1);
        this.flag = flag;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {

        AdsManager.AdEvent type = (AdsManager.AdEvent) o;

        Intrinsics.checkNotNullParameter(type, "type");

        int ordinal = type.ordinal();

        if (ordinal != 1) {

            BooleanRef rewardFlag = this.flag;

            if (ordinal == 2) {

                // This is the only place the flag is set, and only a later ordinal 3 event reads
                // it.
                rewardFlag.element = true;

            } else if (ordinal == 3) {

                if (rewardFlag.element) {

                    MainActivity.updateState(activity, 2);
                    MainActivity.applyReward(activity, activity.getRewardAmount());

                } else {
                    // Reached when an ordinal 3 event arrives with no ordinal 2 event before it,
                    // so it ends as if no ad were available.
                    MainActivity.onAdUnavailable(activity);
                }

            }

        } else {

            MainBinding binding = activity.binding;

            // Throws UninitializedPropertyAccessException when the activity's binding has not been
            // set yet; the throw null after it is never reached.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            binding.content.statusText.setText(activity.getString(R.string.please_wait));

            // The same AdLoadedCallback is used on both branches below, so the already-loaded case
            // and the fresh-load case end in the same activity calls.
            AdsManager adsManager = AdsManager.Companion.getInstance(activity);
            AdLoadedCallback callback = new AdLoadedCallback(activity);

            // Start loading only when no ad is loaded yet; a loaded one goes to the callback at once
            if (adsManager.rewardedAd == null) {
                DispatchRunnable loadRunnable = new DispatchRunnable(2, adsManager, callback);
                adsManager.mainExecutor.execute(loadRunnable);
            } else {
                callback.invoke(AdsManager.AdEvent.LOADED);
            }

        }

        return Unit.INSTANCE;
    }

}
