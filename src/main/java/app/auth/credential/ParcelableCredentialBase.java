/*
 * Empty abstract base that adds no members to AbstractSafeParcelable.
 */
package app.auth.credential;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class ParcelableCredentialBase extends AbstractSafeParcelable {
}
