/*
 * Safe-parcelable token that holds no fields. Its parcel form is only an empty object header.
 */
package app.auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "DefaultForceResendingTokenCreator")
public final class ForceResendingToken extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ForceResendingToken> CREATOR = new DefaultForceResendingTokenCreator();

    @SafeParcelable.Constructor
    public ForceResendingToken() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header is begun and finished at once, so the written object has zero fields and
        // length zero.
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
