// Stand-in for Firebase Auth's internal provider (auth.internal.InternalAuthProvider); Firebase is
// not served here.
package m7;

import app.auth.credential.q;
import com.google.android.gms.tasks.Task;

/**
 * Gives out access tokens and id-token changes of the signed-in user.
 */
public interface b_2 {
    /** Gets the access token, refreshing it first when asked to. */
    Task<q> a(boolean forceRefresh);

    /** Registers a listener for id-token changes. */
    void b(a_2 listener);
}
