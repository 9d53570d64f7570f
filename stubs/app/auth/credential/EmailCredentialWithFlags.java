// Stand-in for a Firebase Auth email credential model that EmailCredentialCreator rebuilds;
// Firebase Auth is not served here. Fields are named after the creator's reads.
package app.auth.credential;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Two strings (ids 2, 3) and two flags (ids 4, 5); id 1 is not used.
 */
public final class EmailCredentialWithFlags extends AbstractSafeParcelable {
    public final String firstString;
    public final String secondString;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public EmailCredentialWithFlags(String firstString, String secondString, boolean firstFlag, boolean secondFlag) {
        this.firstString = firstString;
        this.secondString = secondString;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int begin = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.firstString, false);
        SafeParcelWriter.writeString(parcel, 3, this.secondString, false);
        SafeParcelWriter.writeBoolean(parcel, 4, this.firstFlag);
        SafeParcelWriter.writeBoolean(parcel, 5, this.secondFlag);
        SafeParcelWriter.finishObjectHeader(parcel, begin);
    }
}
