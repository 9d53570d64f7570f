/*
 * Connects user-update and status-error callbacks to one FirebaseAuth instance. An update is
 * passed straight to FirebaseAuth.f along with its zzafm metadata. An error calls auth.e() only
 * for the three listed codes, and every other status is ignored.
 */
package app.auth.credential;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzafm;
import com.google.firebase.auth.FirebaseAuth;

import internal.StatusErrorListener;
import internal.UserUpdateCallback;

public final class AuthStateHandler implements UserUpdateCallback, StatusErrorListener {
    public final FirebaseAuth auth;

    public AuthStateHandler(FirebaseAuth firebaseAuth) {
        this.auth = firebaseAuth;
    }

    @Override
    public final void handleAuthState(zzafm metadata, UserAccount userAccount) {
        // Both trailing boolean arguments are always true for every update that arrives here.
        FirebaseAuth.f(this.auth, userAccount, metadata, true, true);
    }

    @Override
    public final void onError(Status status) {
        int statusCode = status.getStatusCode();
        // Only these status codes are passed on to the auth instance.
        if (statusCode == 17011 || statusCode == 17021 || statusCode == 17005) {
            this.auth.e();
        }
    }
}
