/*
 * Email-and-password credential that passes both values unchanged to EmailPasswordBase.
 */
package app.auth.credential;

public final class PasswordCredential extends EmailPasswordBase {
    public PasswordCredential(String email, String password) {
        super(email, password);
    }
}
