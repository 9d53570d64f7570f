// Stand-in for Firebase's exception type passed to phone verification callbacks; Firebase is not
// served here.
package core;

/**
 * Why a phone verification failed.
 */
public class VerificationFailure extends Exception {
}
