// Stand-in for Firebase Auth's email credential made from an email and a password; Firebase Auth is
// not served here.
package app.auth.credential;

/**
 * An email address with its password.
 */
public abstract class EmailPasswordBase {
    public final String email;
    public final String password;

    public EmailPasswordBase(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
