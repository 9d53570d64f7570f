// Stand-in for Firebase Auth's internal user metadata; Firebase Auth is not served here. No caller
// reads anything from it.
package internal;

/**
 * Metadata of a signed-in user.
 */
public final class ProviderInfo {
}
