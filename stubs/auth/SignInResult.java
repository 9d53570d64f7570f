// Stand-in for Firebase Auth's AuthResult, the result of a sign-in task; Firebase Auth is not
// served here.
package auth;

import accounts.AuthUser;

/**
 * The user a sign-in produced.
 */
public final class SignInResult {
    public final AuthUser user;

    public SignInResult(AuthUser user) {
        this.user = user;
    }

    public AuthUser getUser() {
        return this.user;
    }
}
