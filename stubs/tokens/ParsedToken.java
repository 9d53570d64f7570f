// Stand-in for Firebase App Check's parsed token (DefaultAppCheckToken); the SDK is not served
// here. The lifetime comes from the token's own "iat" and "exp" claims.
package tokens;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import tokenapi.Token;

public final class ParsedToken extends Token {
    public final String token;
    /**
     * Milliseconds from issue to expiry.
     */
    public final long expiresIn;
    /**
     * Wall-clock milliseconds when the token was received.
     */
    public final long receivedAt;

    public ParsedToken(String token, long expiresIn, long receivedAt) {
        this.token = token;
        this.expiresIn = expiresIn;
        this.receivedAt = receivedAt;
    }

    @Override
    public String getRawToken() {
        return token;
    }

    /**
     * Reads a JWT (header.payload.signature, base64url); the payload's "iat" and "exp" are seconds.
     */
    public static ParsedToken fromRaw(String raw) {
        String[] parts = raw.split("\\.");
        if (parts.length != 3) {
            throw new IllegalArgumentException("Not a JWT: expected 3 parts, got " + parts.length);
        }
        try {
            String payload = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
            JSONObject claims = new JSONObject(payload);
            long lifetimeSeconds = claims.getLong("exp") - claims.getLong("iat");
            return new ParsedToken(raw, lifetimeSeconds * 1000, System.currentTimeMillis());
        } catch (JSONException | IllegalArgumentException e) {
            throw new IllegalArgumentException("Unreadable token claims", e);
        }
    }
}
