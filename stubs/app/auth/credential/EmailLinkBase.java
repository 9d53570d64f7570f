// Stand-in for Firebase Auth's email credential made from an email and a sign-in link; Firebase Auth is
// not served here.
package app.auth.credential;

/**
 * An email address with its sign-in link.
 */
public abstract class EmailLinkBase {
    public final String email;
    public final String emailLink;

    public EmailLinkBase(String email, String emailLink) {
        this.email = email;
        this.emailLink = emailLink;
    }
}
