/*
 * Decodes an EmailCredentialWithFlags from a safe-parcel. Ids 2 and 3 are strings and ids 4 and 5
 * are booleans. Any other id, including 1, is skipped.
 */
package app.auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class EmailCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Both flags stay false when their ids are absent, and both strings stay null.
        boolean firstFlag = false;
        boolean secondFlag = false;
        String firstString = null;
        String secondString = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                firstString = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 3) {
                secondString = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 4) {
                firstFlag = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId != 5) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                secondFlag = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments list the two strings first and then the flags, so id 4 maps to the third
        // argument and id 5 to the fourth.
        return new EmailCredentialWithFlags(firstString, secondString, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new EmailCredentialWithFlags[size];
    }
}
