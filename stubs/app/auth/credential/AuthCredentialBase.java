// Stand-in for Firebase Auth's AuthCredential, the base of the credentials copied into this
// package; Firebase Auth is not served here.
package app.auth.credential;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * A credential that names its sign-in provider and travels as a SafeParcel.
 */
public abstract class AuthCredentialBase extends AbstractSafeParcelable {
    public abstract String getProvider();
}
