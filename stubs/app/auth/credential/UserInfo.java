// Stand-in for Firebase Auth's UserInfo; Firebase Auth is not served here. No caller calls a
// member of it.
package app.auth.credential;

/**
 * What a sign-in provider knows of a user.
 */
public interface UserInfo {
}
