/*
 * Decodes an ExtendedCredential from a safe-parcel holding ten fields. Ids 5 and 7 are booleans,
 * id 9 is an int, and every other id from 1 to 10 is a string. The values are passed to the
 * constructor in ascending id order, so adding a field means changing both the switch and the
 * argument list.
 */
package app.auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ExtendedCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults when a field is absent: strings are null, both flags are false and number is 0.
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        String fourthString = null;
        String fifthString = null;
        String sixthString = null;
        String seventhString = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        int number = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    firstString = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    secondString = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    thirdString = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    fourthString = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    fifthString = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    sixthString = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    number = SafeParcelReader.readInt(parcel, header);
                    break;
                case 10:
                    seventhString = SafeParcelReader.createString(parcel, header);
                    break;
                // Ids outside 1 to 10 are skipped, so extra fields do not break decoding.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails if reading did not stop exactly at the end position given by the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order follows the ids: 1, 2, 3, 4, 5 (flag), 6, 7 (flag), 8, 9 (int), 10.
        return new ExtendedCredential(firstString, secondString, thirdString, fourthString, firstFlag, fifthString, secondFlag, sixthString, number, seventhString);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ExtendedCredential[size];
    }
}
