// Stand-in for a Firebase Auth provider token model that ProviderCredentialCreator rebuilds;
// Firebase Auth is not served here. Fields are named after the creator's reads.
package app.auth.credential;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Strings at ids 1, 2 and 4, a long at id 3.
 */
public final class ProviderToken extends AbstractSafeParcelable {
    public final String firstString;
    public final String secondString;
    public final long longValue;
    public final String thirdString;

    public ProviderToken(String firstString, String secondString, long longValue, String thirdString) {
        this.firstString = firstString;
        this.secondString = secondString;
        this.longValue = longValue;
        this.thirdString = thirdString;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int begin = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.firstString, false);
        SafeParcelWriter.writeString(parcel, 2, this.secondString, false);
        SafeParcelWriter.writeLong(parcel, 3, this.longValue);
        SafeParcelWriter.writeString(parcel, 4, this.thirdString, false);
        SafeParcelWriter.finishObjectHeader(parcel, begin);
    }
}
