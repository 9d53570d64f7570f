/*
 * After a sign-in task succeeds, tags analytics and crash reporting with the user's id and then
 * calls onUserSignedIn on the activity. The id goes to analytics unchanged. It also goes to the
 * crash-reporting user state after CrashlyticsStringUtils.truncate with a limit of 1024. That
 * state is compared and set under a lock, and a write task is queued only when the id changed. A
 * failed task does nothing. A successful one with no user or no id still calls onUserSignedIn.
 */
package app.main.handlers;

import accounts.AuthUser;

import auth.SignInResult;

import com.fennemex.vpnplus.ui.main.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import components.FirebaseComponents;

import crashlytics.CrashlyticsComponent;

import crashreport.CrashlyticsStringUtils;
import crashreport.CrashlyticsUserState;

import kotlin.jvm.internal.Intrinsics;

import firebase.analytics.CrashlyticsHolder;

import workers.CrashlyticsUserTask;

public final class UserIdCompleteListener implements OnCompleteListener {

    public final MainActivity activity;

    public UserIdCompleteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {

        Intrinsics.checkNotNullParameter(activity, "this$0");

        Intrinsics.checkNotNullParameter(task, "it");

        if (task.isSuccessful()) {

            AuthUser authUser = ((SignInResult) task.getResult()).getUser();

            if (authUser != null) {

                String userId = authUser.profile.uid;

                if (userId != null) {

                    CrashlyticsHolder.getAnalytics().setUserId(userId);

                    CrashlyticsComponent component = FirebaseComponents.getInstance().get(CrashlyticsComponent.class);
                    if (component == null) {
                        // A missing component throws out of this listener, so onUserSignedIn below
                        // is then never called.
                        throw new NullPointerException("FirebaseCrashlytics component is not present.");
                    }

                    CrashlyticsUserState crashlyticsUserState = component.core.controller.userState;

                    String truncatedId = CrashlyticsStringUtils.truncate(1024, userId);

                    // Store the id and schedule the write only when it differs from the current one
                    boolean changed;

                    // Locking on the userId holder makes the read, compare and set one step, so
                    // two concurrent calls with the same id cannot both see a change.
                    synchronized (crashlyticsUserState.userId) {

                        String reference = crashlyticsUserState.userId.getReference();

                        // Example: a stored "u1" and a new "u1" give no change and no task; a null
                        // new id counts as a change only when an id is stored.
                        changed = (truncatedId == null) ? reference != null : !truncatedId.equals(reference);

                        if (changed) {

                            crashlyticsUserState.userId.set(truncatedId, true);

                        }

                    }

                    if (changed) {

                        // The task is queued after the lock is released, and only once for each
                        // real change.
                        crashlyticsUserState.worker.submit(new CrashlyticsUserTask(crashlyticsUserState, 1));

                    }

                }

            }

            activity.onUserSignedIn();

        }

    }

}
