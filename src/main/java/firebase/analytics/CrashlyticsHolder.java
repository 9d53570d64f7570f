/*
 * Lazily creates one shared FirebaseAnalytics instance on its first request, using double-checked
 * locking on a dedicated lock object. The volatile field lets later calls skip the lock.
 */
package firebase.analytics;

import b7.f_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class CrashlyticsHolder {
    public static final Object lock = new Object();
    public static volatile FirebaseAnalytics instance;

    public static final FirebaseAnalytics getAnalytics() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    f_2 app = f_2.e();
                    app.b();
                    // The app's b() is called before its a field is read and passed to
                    // getInstance.
                    instance = FirebaseAnalytics.getInstance(app.a);
                }
            }
        }
        FirebaseAnalytics firebaseAnalytics = instance;
        Intrinsics.checkNotNull(firebaseAnalytics);
        return firebaseAnalytics;
    }
}
