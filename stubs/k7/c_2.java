// Stand-in for Firebase's id-token result (com.google.firebase.internal.InternalTokenResult);
// Firebase is not served here.
package k7;

/**
 * A changed auth token.
 */
public final class c_2 {
    public final String a;

    public c_2(String token) {
        this.a = token;
    }
}
