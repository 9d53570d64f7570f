/*
 * Decodes a WebCredential from a safe-parcel. Ids 1 and 2 are strings, id 3 is a long and id 4 is
 * a nested zzagq. Any other id is skipped.
 */
package app.auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzagq;

public final class WebCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String firstString = null;
        String secondString = null;
        // Stays 0 when id 3 is absent, and the strings and nested value stay null.
        long longValue = 0;
        zzagq nestedValue = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                firstString = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                secondString = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 3) {
                longValue = SafeParcelReader.readLong(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // The nested object is decoded with zzagq.CREATOR from within this object's
                // bounds.
                nestedValue = SafeParcelReader.createParcelable(parcel, header, zzagq.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new WebCredential(firstString, secondString, longValue, nestedValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new WebCredential[size];
    }
}
