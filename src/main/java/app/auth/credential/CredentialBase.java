/*
 * Empty abstract layer between AuthCredentialBase and OAuthCredential that adds no members.
 */
package app.auth.credential;

public abstract class CredentialBase extends AuthCredentialBase {
}
