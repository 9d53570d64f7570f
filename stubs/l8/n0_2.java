// Stand-in for the Firebase Realtime Database token provider type (core.TokenProvider) and its two
// listener types; Firebase is not served here.
package l8;

/**
 * Gives out tokens on request and tells listeners when the token changes.
 */
public interface n0_2 {

    /** Registers a listener that hears of token changes on the scheduler. */
    void a(o8.b_2$a scheduler, b_2 listener);

    /** Asks for the current token; the answer goes to the listener. */
    void b(boolean forceRefresh, e listener);

    /** Answer to one token request: a token (null when there is none) or an error message. */
    interface a_2 {
        void a(String token);

        void b(String error);
    }

    /** Hears each new token. */
    interface b_2 {
        void a(String token);
    }
}
