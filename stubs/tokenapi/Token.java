// Stand-in for Firebase App Check's token (AppCheckToken); the SDK is not served here.
package tokenapi;

public abstract class Token {
    /**
     * The token as issued: a signed JWT.
     */
    public abstract String getRawToken();
}
