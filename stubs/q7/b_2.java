// Stand-in for Firebase App Check's token provider (appcheck.interop.InteropAppCheckTokenProvider);
// Firebase is not served here.
package q7;

import app.auth.credential.q;
import com.google.android.gms.tasks.Task;

/**
 * Gives out App Check tokens and their changes. The token task's result is read by the database's
 * TaskListener, which takes it as a token result (q).
 */
public interface b_2 {
    /** Registers a listener for token changes. */
    void a(a_2 listener);

    /** Gets the token, refreshing it first when asked to. */
    Task<q> b(boolean forceRefresh);
}
