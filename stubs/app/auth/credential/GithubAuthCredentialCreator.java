// Stand-in for Firebase Auth's generated CREATOR of the GitHub credential; Firebase Auth is not
// served here.
package app.auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a GithubCredential: the token is id 1; other ids are skipped.
 */
public final class GithubAuthCredentialCreator implements Parcelable.Creator<GithubCredential> {
    @Override
    public GithubCredential createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String token = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 1) {
                token = SafeParcelReader.createString(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor rejects a missing or empty token.
        return new GithubCredential(token);
    }

    @Override
    public GithubCredential[] newArray(int size) {
        return new GithubCredential[size];
    }
}
