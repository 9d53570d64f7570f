/*
 * Decodes a SocialCredential from a safe-parcel with strings under ids 1 to 4 and a boolean under
 * id 5. Any other id is skipped.
 */
package app.auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SocialCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // The flag stays false and the strings stay null when their ids are absent.
        boolean flag = false;
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        String fourthString = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                firstString = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                secondString = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 3) {
                thirdString = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 4) {
                fourthString = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 5) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                flag = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The id 5 boolean is passed first, before the four strings in id order.
        return new SocialCredential(flag, firstString, secondString, thirdString, fourthString);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SocialCredential[size];
    }
}
