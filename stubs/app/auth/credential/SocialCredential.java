// Stand-in for a Firebase Auth social credential model that SocialCredentialCreator rebuilds;
// Firebase Auth is not served here. Fields are named after the creator's reads.
package app.auth.credential;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Strings at ids 1 to 4 and a flag at id 5, which comes first in the constructor.
 */
public final class SocialCredential extends AbstractSafeParcelable {
    public final boolean flag;
    public final String firstString;
    public final String secondString;
    public final String thirdString;
    public final String fourthString;

    public SocialCredential(boolean flag, String firstString, String secondString, String thirdString, String fourthString) {
        this.flag = flag;
        this.firstString = firstString;
        this.secondString = secondString;
        this.thirdString = thirdString;
        this.fourthString = fourthString;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int begin = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.firstString, false);
        SafeParcelWriter.writeString(parcel, 2, this.secondString, false);
        SafeParcelWriter.writeString(parcel, 3, this.thirdString, false);
        SafeParcelWriter.writeString(parcel, 4, this.fourthString, false);
        SafeParcelWriter.writeBoolean(parcel, 5, this.flag);
        SafeParcelWriter.finishObjectHeader(parcel, begin);
    }
}
