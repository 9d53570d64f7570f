/*
 * Packs one of several deferred actions into a single Runnable. The mode picks the branch in run,
 * and the three Object fields are that branch's arguments, cast to the types it expects. Mode 0
 * applies a plugin result to the main screen, mode 1 shows a loaded rewarded ad or reports
 * failure, mode 2 hands a runnable to an executor, and mode 3 passes a key and config snapshot to
 * a consumer. Modes 4 to 6 and every other value forward the arguments to static methods. Callers
 * must supply arguments in the order and types the branch expects, or run throws
 * ClassCastException.
 */
package app.main.handlers;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.ads.AdsManager;
import app.ads.RewardedDismissCallback;
import app.binding.MainContentBinding;
import common.TaggedRunnable;
import configdata.ConfigSnapshot;
import plugin.PluginResult;
import tasks.TaskExecutor;
import tasks.TaskRunner;

import com.airbnb.lottie.LottieAnimationView;
import com.fennemex.vpnplus.R;
import com.fennemex.vpnplus.ui.main.MainActivity;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.common.util.BiConsumer;
import com.vungle.ads.internal.load.c_2$c;
import com.vungle.ads.internal.load.g_2$b;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The fields are only assigned in the constructor, so a task carries the same arguments however
 * often it is posted or run.
 */
public final class DeferredTask implements Runnable {

    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    public DeferredTask(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        // Any mode outside 0 to 6, negative values included, falls to the default branch.
        switch (mode) {
            case 0:
                {
                    MainContentBinding binding = (MainContentBinding) first;
                    PluginResult pluginResult = (PluginResult) second;
                    MainActivity activity = (MainActivity) third;
                    LottieAnimationView loadingAnimation = binding.loadingAnimation;
                    // The loading animation is hidden and stopped, and the connect button comes back
                    // enabled.
                    loadingAnimation.setVisibility(View.GONE);
                    loadingAnimation.cancelAnimation();
                    View connectButton = binding.connectButton;
                    connectButton.setVisibility(View.VISIBLE);
                    connectButton.setEnabled(true);
                    TextView statusText = binding.statusText;
                    int status = pluginResult.status;
                    // Status 1 shows the connected text and icon and runs the activity's connected
                    // hooks. Status 9 shows the not-connected text and hides the connection
                    // details. Any other status leaves the text as it was, with only the reset
                    // above applied.
                    if (status == 1) {
                        statusText.setText(activity.getString(R.string.connected_server_state));
                        binding.statusIcon.setImageResource(R.drawable.ic_world_locked);
                        MainActivity.onConnected(activity);
                        MainActivity.refreshConnectedState(activity);
                    } else if (status == 9) {
                        statusText.setText(activity.getString(R.string.not_connected));
                        binding.connectionDetails.setVisibility(View.GONE);
                    }
                    return;
                }
            case 1:
                {
                    AdsManager adsManager = (AdsManager) first;
                    Activity activity = (Activity) second;
                    Function1 onAdListener = (Function1) third;
                    RewardedAd rewardedAd = adsManager.rewardedAd;
                    Unit result;
                    // result stays null only when no rewarded ad is held, so the check below fires
                    // exactly in that case.
                    if (rewardedAd != null) {
                        // The show listener and the content callback set next both wrap the same
                        // listener, so every ad event reaches one place; the dismiss callback also
                        // gets the AdsManager.
                        rewardedAd.show(activity, new CallbackListener(onAdListener));
                        rewardedAd.setFullScreenContentCallback(new RewardedDismissCallback(adsManager, onAdListener));
                        result = Unit.INSTANCE;
                    } else {
                        result = null;
                    }
                    // No rewarded ad loaded: report the failure to the listener
                    if (result == null) {
                        onAdListener.invoke(AdsManager.AdEvent.FAILED);
                    }
                    return;
                }
            case 2:
                {
                    TaskExecutor taskExecutor = (TaskExecutor) first;
                    Runnable runnable = (Runnable) second;
                    TaskRunner.Listener listener = (TaskRunner.Listener) third;
                    // The runnable and listener are wrapped together with tag 4, and the wrapper
                    // is handed to the executor that the TaskExecutor holds.
                    TaggedRunnable taggedRunnable = new TaggedRunnable(4, runnable, listener);
                    taskExecutor.executor.execute(taggedRunnable);
                    return;
                }
            case 3:
                {
                    BiConsumer consumer = (BiConsumer) first;
                    String key = (String) second;
                    ConfigSnapshot values = (ConfigSnapshot) third;
                    // The key and snapshot are passed on unchanged; nothing is checked here.
                    consumer.accept(key, values);
                    return;
                }
            // Cases 4 to 6 and the default only cast the three fields and pass them, in order, to
            // a static method.
            case 4:
                com.vungle.ads.internal.downloader.b_2.a((com.vungle.ads.internal.downloader.b_2) first,
                        (com.vungle.ads.internal.downloader.c_2) second, (com.vungle.ads.internal.downloader.a_2) third);
                return;
            case 5:
                c_2$c.b((com.vungle.ads.internal.downloader.a_2.a_3) first, (com.vungle.ads.internal.load.c_2) second,
                        (com.vungle.ads.internal.downloader.c_2) third);
                return;
            case 6:
                g_2$b.b((File) first, (File) second, (File) third);
                return;
            default:
                com.vungle.ads.internal.util.g_2.a((String) first, (com.vungle.ads.internal.util.g_2) second, (Function1) third);
                return;
        }
    }

}
