// Stand-in for Firebase Auth's internal error callback; Firebase Auth is not served here.
package internal;

import com.google.android.gms.common.api.Status;

/**
 * Told of a failed backend call by its status.
 */
public interface StatusErrorListener {
    void onError(Status status);
}
