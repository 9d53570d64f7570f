/*
 * Adapts task outcomes to an l8.e listener. On success, the result is cast to q and its a field is
 * passed to the listener's a method. On failure, the exception message goes into a v3.h_2 task
 * that runs on the executor held in the listener's a field.
 */
package firebase.database;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import l8.e;

import l8.n0_2;

import app.auth.credential.q;

public final class TaskListener implements OnFailureListener, OnSuccessListener {
    public final n0_2.a_2 listener;

    public TaskListener(e listener) {
        this.listener = listener;
    }

    @Override
    public final void onFailure(Exception exception) {
        // getMessage may return null, and that null is passed on unchanged.
        String error = exception.getMessage();
        // The cast holds because the constructor accepts only an l8.e.
        e callback = (e) this.listener;
        v3.h_2 dispatchRunnable = new v3.h_2(6, callback.b, error);
        callback.a.execute(dispatchRunnable);
    }

    @Override
    public final void onSuccess(Object result) {
        String token = ((q) result).a;
        e callback = (e) this.listener;
        callback.a(token);
    }
}
