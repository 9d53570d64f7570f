/*
 * Rebuilds an OAuthCredential from a safe-parcel by reading field ids 1 to 7, the same ids that
 * OAuthCredential.writeToParcel writes. Fields may arrive in any order, because each header's id
 * picks the target variable.
 */
package app.auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzags;

public final class DefaultOAuthCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the parcel position where this object ends, and the loop below
        // reads headers until it reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Any field missing from the parcel stays null and is passed to the constructor as null.
        String provider = null;
        String idToken = null;
        String accessToken = null;
        zzags webSignInCredential = null;
        String pendingToken = null;
        String secret = null;
        String rawNonce = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    provider = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    idToken = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    accessToken = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    webSignInCredential = SafeParcelReader.createParcelable(parcel, header, zzags.CREATOR);
                    break;
                case 5:
                    pendingToken = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    secret = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    rawNonce = SafeParcelReader.createString(parcel, header);
                    break;
                // Unrecognised ids are skipped by their encoded size, so a parcel with extra
                // fields still decodes.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the object's end and did not overrun it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor runs provider through zzah.zzb and stores the other six values as read.
        return new OAuthCredential(provider, idToken, accessToken, webSignInCredential, pendingToken, secret, rawNonce);
    }

    @Override
    public final Object[] newArray(int size) {
        return new OAuthCredential[size];
    }
}
