// Stand-in for Firebase App Check's token result (DefaultAppCheckTokenResult) that interop
// listeners receive; the SDK is not served here.
package tokens;

import tokenapi.Token;

public final class TokenResult {
    public final String token;
    /**
     * Why no token could be had; null on success.
     */
    public final Exception error;

    public TokenResult(String token, Exception error) {
        this.token = token;
        this.error = error;
    }

    public static TokenResult from(Token token) {
        return new TokenResult(token.getRawToken(), null);
    }
}
