/*
 * Callback set for phone verification. Subclasses must implement completion and failure. By
 * default, code-sent does nothing and auto-retrieval timeout only logs an info line.
 */
package app.auth.credential;

import com.google.android.gms.common.logging.Logger;

import core.VerificationFailure;

public abstract class PhoneAuthCallbacks {
    /**
     * All instances share one logger tagged "PhoneAuthProvider".
     */
    private static final Logger LOGGER = new Logger("PhoneAuthProvider");

    public void onCodeAutoRetrievalTimeOut(String verificationId) {
        LOGGER.i("Sms auto retrieval timed-out.");
    }

    public void onCodeSent(String verificationId, ForceResendingToken forceResendingToken) {
    }

    public abstract void onVerificationCompleted(PhoneCredential phoneCredential);

    public abstract void onVerificationFailed(VerificationFailure failure);
}
