/*
 * Email-link credential that passes the email and link unchanged to EmailLinkBase.
 */
package app.auth.credential;

public final class EmailLinkCredential extends EmailLinkBase {
    public EmailLinkCredential(String email, String emailLink) {
        super(email, emailLink);
    }
}
