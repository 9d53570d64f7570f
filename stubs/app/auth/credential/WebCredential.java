// Stand-in for a Firebase Auth web credential model that WebCredentialCreator rebuilds; Firebase
// Auth is not served here. Fields are named after the creator's reads.
package app.auth.credential;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.firebase_auth_api.zzagq;

/**
 * Strings at ids 1 and 2, a long at id 3, a nested parcelable at id 4.
 */
public final class WebCredential extends AbstractSafeParcelable {
    public final String firstString;
    public final String secondString;
    public final long longValue;
    public final zzagq nestedValue;

    public WebCredential(String firstString, String secondString, long longValue, zzagq nestedValue) {
        this.firstString = firstString;
        this.secondString = secondString;
        this.longValue = longValue;
        this.nestedValue = nestedValue;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int begin = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.firstString, false);
        SafeParcelWriter.writeString(parcel, 2, this.secondString, false);
        SafeParcelWriter.writeLong(parcel, 3, this.longValue);
        // The nested object writes with the same flags, inside its own header.
        SafeParcelWriter.writeParcelable(parcel, 4, this.nestedValue, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, begin);
    }
}
