// Stand-in for Firebase Auth's generated CREATOR of the phone credential; Firebase Auth is not
// served here.
package app.auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a PhoneCredential by the ids its writeToParcel uses (1, 2, 4, 5, 6); others are skipped.
 */
public final class PhoneAuthCredentialCreator implements Parcelable.Creator<PhoneCredential> {
    @Override
    public PhoneCredential createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String sessionInfo = null;
        String smsCode = null;
        String phoneNumber = null;
        boolean autoCreate = false;
        String temporaryProof = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    sessionInfo = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    smsCode = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    phoneNumber = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    autoCreate = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    temporaryProof = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor checks the same pair rule as for a credential made in code.
        return new PhoneCredential(autoCreate, sessionInfo, smsCode, phoneNumber, temporaryProof);
    }

    @Override
    public PhoneCredential[] newArray(int size) {
        return new PhoneCredential[size];
    }
}
