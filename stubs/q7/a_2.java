// Stand-in for Firebase App Check's token listener (appcheck.interop.AppCheckTokenListener);
// Firebase is not served here.
package q7;

/**
 * Hears each change of the App Check token.
 */
public interface a_2 {
    void a(k9.b_2 result);
}
