// Stand-in for Firebase App Check's interop listener (AppCheckTokenListener), which other Firebase
// parts use to hear of new tokens; the SDK is not served here.
package listeners;

import tokens.TokenResult;

public interface TokenResultListener {
    void onResult(TokenResult result);
}
