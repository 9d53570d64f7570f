// Stand-in for Firebase Auth's internal user-update callback; Firebase Auth is not served here.
package internal;

import app.auth.credential.UserAccount;

import com.google.android.gms.internal.firebase_auth_api.zzafm;

/**
 * Told of a user whose token data changed.
 */
public interface UserUpdateCallback {
    void handleAuthState(zzafm metadata, UserAccount userAccount);
}
