// Stand-in for Firebase Auth's generated CREATOR of the phone force-resending token; Firebase Auth
// is not served here.
package app.auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a ForceResendingToken; it has no fields, so any field found is skipped.
 */
public final class DefaultForceResendingTokenCreator implements Parcelable.Creator<ForceResendingToken> {
    @Override
    public ForceResendingToken createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ForceResendingToken();
    }

    @Override
    public ForceResendingToken[] newArray(int size) {
        return new ForceResendingToken[size];
    }
}
