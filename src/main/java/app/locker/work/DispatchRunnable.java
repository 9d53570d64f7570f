/*
 * Bundles many small deferred jobs into one Runnable. taskType selects the job, and payload and
 * argument are cast to the two values that job needs. Jobs 0 to 2 are app work: restoring the
 * locker key from a backup file, switching the main screen to its connecting state, and loading a
 * rewarded ad. Jobs 3 to 7 deliver an event, message or update to a listener, or run a runnable
 * under given thread settings or with failure tracking. Job 8, job 9 and the default forward to
 * ad-library routines. If taskType and the objects do not match, the job fails with
 * ClassCastException when run.
 */
package app.locker.work;

import android.os.StrictMode;
import android.view.View;

import app.ads.AdsManager;
import app.ads.RewardedLoadCallback;

import app.binding.MainContentBinding;

import kotlin.text.Charsets;

import com.fennemex.vpnplus.R;
import com.fennemex.vpnplus.ui.locker.LockerActivity;
import com.fennemex.vpnplus.ui.locker.ShowMessageOnUiThread;
import com.fennemex.vpnplus.ui.main.MainActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.vungle.ads.e0_2;
import com.vungle.ads.m1_2;
import com.vungle.ads.o0_2;
import com.vungle.ads.o0_2$b;
import com.vungle.ads.w_2;
import com.vungle.ads.w_2$a;

import concurrent.TaskRunner;
import concurrent.ThreadSettings;

import events.Event;
import events.EventListener;

import kotlin.io.FilesKt;


import kotlin.jvm.functions.Function1;

import helpers.AnalyticsLogger;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.util.Map;

import messaging.MessageChannel;

import observers.Observer;
import observers.Update;

import kotlin.io.ByteStreamsKt;

public final class DispatchRunnable implements Runnable {
    public final int taskType;
    public final Object payload;
    public final Object argument;

    public DispatchRunnable(int taskType, Object payload, Object argument) {
        this.taskType = taskType;
        this.payload = payload;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                LockerActivity this$ = (LockerActivity) payload;
                File $file = (File) argument;

                Intrinsics.checkNotNullParameter(this$, "this$0");

                Intrinsics.checkNotNullParameter($file, "$file");
                // The handler is created before the try so the catch block can report the failure
                // with it.
                final ShowMessageOnUiThread messageHandler = new ShowMessageOnUiThread(this$);
                try {
                    FileInputStream backupStream = new FileInputStream($file);
                    byte[] buffer = ByteStreamsKt.readBytes(backupStream);
                    backupStream.close();

                    // Any exception from reading, decoding or writing below is reported as a
                    // corrupt backup, and the current key file may already be replaced or removed
                    // by then.
                    byte[] key = AnalyticsLogger.decode(new String(buffer, Charsets.UTF_8)).getBytes(Charsets.UTF_8);

                    String keyPath = this$.getFilesDir().getParent() + "/shared_prefs/VPNPlusFileLocker.key.xml";

                    File keyFile = new File(keyPath);
                    if (keyFile.exists())
                        keyFile.delete();

                    // The decoded text is written as the new key XML at the same shared_prefs path
                    // that the backup job reads from.
                    FilesKt.writeBytes(keyFile, key);

                    new FileInputStream(keyFile).close();

                    // On success the process ends here, so the return below is reached only
                    // through the catch.
                    System.exit(0);
                } catch (Exception e) {
                    String message = this$.getString(R.string.the_backup_file_is_corrupt);

                    Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri\u2026e_backup_file_is_corrupt)");
                    messageHandler.invoke(message);
                }
                return;

            case 1:
                MainContentBinding this_with = (MainContentBinding) payload;
                MainActivity this$1 = (MainActivity) argument;

                Intrinsics.checkNotNullParameter(this_with, "$this_with");
                Intrinsics.checkNotNullParameter(this$1, "this$0");
                String message = this$1.getString(R.string.connecting);
                this_with.statusText.setText(message);
                // The connect button is hidden and the animation takes its place; this job does
                // not reverse that.
                this_with.connectButton.setVisibility(View.GONE);
                this_with.connectAnimation.setVisibility(View.VISIBLE);
                this_with.connectAnimation.playAnimation();
                return;

            case 2:
                AdsManager this_ = (AdsManager) payload;
                Function1 $onLoaded = (Function1) argument;

                Intrinsics.checkNotNullParameter(this_, "this$0");
                AdRequest request = new AdRequest.Builder().build();
                RewardedLoadCallback callback = new RewardedLoadCallback(this_, $onLoaded);

                // The load runs with the manager's application context and rewarded unit id, and
                // the callback holds both the manager and $onLoaded to report the result.
                RewardedAd.load(this_.appContext, this_.rewardedAdUnitId, request, callback);
                return;

            case 3:
                ((EventListener) ((Map.Entry) payload).getKey()).onEvent((Event) argument);
                return;

            case 4:
                ThreadSettings this$2 = (ThreadSettings) payload;
                Runnable runnable = (Runnable) argument;
                // The priority and StrictMode policy are applied to the calling thread before the
                // wrapped runnable and are not restored afterwards, so they stay in force on that
                // thread.
                android.os.Process.setThreadPriority(this$2.priority);
                StrictMode.ThreadPolicy threadPolicy = this$2.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;

            case 5:
                Runnable runnable1 = (Runnable) payload;
                TaskRunner.Task task = (TaskRunner.Task) argument;
                try {
                    runnable1.run();
                } catch (Exception e) {
                    ((TaskRunner.TrackedTask) task).this$0.onTaskFailed(e);
                }
                return;

            case 6:
                ((MessageChannel.Listener) payload).onMessage((String) argument);
                return;
            case 7:
                ((Observer) payload).onUpdate((Update) argument);
                return;
            case 8:
                w_2$a.f((w_2) payload, (m1_2) argument);
                return;
            case 9:
                o0_2$b.b((o0_2) payload, (m1_2) argument);
                return;
            default:
                com.vungle.ads.internal.g_2.d((e0_2) payload, (m1_2) argument);
        }
    }
}
