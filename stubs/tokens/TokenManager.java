// Stand-in for Firebase App Check's token manager (DefaultFirebaseAppCheck); the SDK is not served
// here. It keeps the current token and the listeners that a new token is announced to.
package tokens;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import listeners.TokenResultListener;
import tokenapi.Token;
import tokenapi.TokenProvider;

public final class TokenManager implements TokenProvider {
    /**
     * Runs the store writes, off the thread that received the token.
     */
    public final Executor executor;
    public final TokenRefresher refresher;
    public final ArrayList<TokenProvider.TokenListener> tokenListeners = new ArrayList<>();
    public final ArrayList<TokenResultListener> resultListeners = new ArrayList<>();
    /**
     * The token handed to callers now.
     */
    public volatile Token cachedToken;
    /**
     * The stored copy of the last token; this stand-in keeps its store in memory.
     */
    public volatile Token storedToken;

    public TokenManager(Executor executor, TokenRefresher refresher) {
        this.executor = executor;
        this.refresher = refresher;
    }

    public void storeToken(Token token) {
        storedToken = token;
    }
}
