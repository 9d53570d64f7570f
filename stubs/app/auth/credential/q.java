// Stand-in for the Firebase Auth token result (GetTokenResult); Firebase is not served here.
// Only the token field that the database token provider reads.
package app.auth.credential;

/**
 * The outcome of an access-token request: the token itself.
 */
public final class q {
    public final String a;

    public q(String token) {
        this.a = token;
    }
}
