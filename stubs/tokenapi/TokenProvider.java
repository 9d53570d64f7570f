// Stand-in for Firebase App Check's public entry point (FirebaseAppCheck) with its token listener;
// the SDK is not served here.
package tokenapi;

public interface TokenProvider {
    /**
     * Told each time a new token has been obtained.
     */
    interface TokenListener {
        void onTokenChanged();
    }
}
