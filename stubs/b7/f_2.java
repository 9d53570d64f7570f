// Stand-in for the Firebase app object (FirebaseApp); Firebase is not served here. Holds the
// application context of the default app and the background-state listener type.
package b7;

import android.content.Context;

/**
 * The default app of this process. Real Firebase creates it from a content provider at process
 * start; here the start (or a test) calls initializeApp.
 */
public final class f_2 {
    private static final Object LOCK = new Object();
    private static f_2 defaultApp;

    public final Context a;

    private f_2(Context context) {
        this.a = context;
    }

    /** Creates the default app once; later calls return the one already made. */
    public static f_2 initializeApp(Context context) {
        synchronized (LOCK) {
            if (defaultApp == null) {
                Context appContext = context.getApplicationContext();
                defaultApp = new f_2(appContext != null ? appContext : context);
            }
            return defaultApp;
        }
    }

    /** The default app; it must have been initialized first. */
    public static f_2 e() {
        synchronized (LOCK) {
            if (defaultApp == null) {
                throw new IllegalStateException(
                        "Default FirebaseApp is not initialized in this process. Make sure to call "
                                + "FirebaseApp.initializeApp(Context) first.");
            }
            return defaultApp;
        }
    }

    /** Checks that the app was not deleted; nothing deletes an app here, so there is none to refuse. */
    public void b() {
    }

    /** Told when the app goes to or comes back from the background. */
    public interface a_2 {
        void onBackgroundStateChanged(boolean inBackground);
    }
}
