// Stand-in for Firebase's App Check token result (com.google.firebase.appcheck.AppCheckTokenResult);
// Firebase is not served here.
package k9;

/**
 * A changed App Check token.
 */
public final class b_2 {
    public final String a;

    public b_2(String token) {
        this.a = token;
    }
}
