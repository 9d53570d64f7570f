/*
 * Decodes a ProviderToken from a safe-parcel. Ids 1, 2 and 4 are strings and id 3 is a long. Any
 * other id is skipped.
 */
package app.auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ProviderCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        // Stays 0 if id 3 is absent, and the strings stay null in the same case.
        long longValue = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            switch (fieldId) {
                case 1:
                    firstString = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    secondString = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    longValue = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    thirdString = SafeParcelReader.createString(parcel, header);
                    break;
                // Unknown ids are skipped so that extra fields do not stop decoding.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The long from id 3 comes before the id 4 string in the arguments, so the order is 1, 2,
        // 3, 4.
        return new ProviderToken(firstString, secondString, longValue, thirdString);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ProviderToken[size];
    }
}
