// Stand-in for a ten-field Firebase Auth credential model that ExtendedCredentialCreator rebuilds;
// Firebase Auth is not served here. Fields are named after the creator's reads.
package app.auth.credential;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Fields in id order 1 to 10: four strings, a flag, a string, a flag, a string, an int, a string.
 */
public final class ExtendedCredential extends AbstractSafeParcelable {
    public final String firstString;
    public final String secondString;
    public final String thirdString;
    public final String fourthString;
    public final boolean firstFlag;
    public final String fifthString;
    public final boolean secondFlag;
    public final String sixthString;
    public final int number;
    public final String seventhString;

    public ExtendedCredential(String firstString, String secondString, String thirdString, String fourthString, boolean firstFlag, String fifthString, boolean secondFlag, String sixthString, int number, String seventhString) {
        this.firstString = firstString;
        this.secondString = secondString;
        this.thirdString = thirdString;
        this.fourthString = fourthString;
        this.firstFlag = firstFlag;
        this.fifthString = fifthString;
        this.secondFlag = secondFlag;
        this.sixthString = sixthString;
        this.number = number;
        this.seventhString = seventhString;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int begin = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.firstString, false);
        SafeParcelWriter.writeString(parcel, 2, this.secondString, false);
        SafeParcelWriter.writeString(parcel, 3, this.thirdString, false);
        SafeParcelWriter.writeString(parcel, 4, this.fourthString, false);
        SafeParcelWriter.writeBoolean(parcel, 5, this.firstFlag);
        SafeParcelWriter.writeString(parcel, 6, this.fifthString, false);
        SafeParcelWriter.writeBoolean(parcel, 7, this.secondFlag);
        SafeParcelWriter.writeString(parcel, 8, this.sixthString, false);
        SafeParcelWriter.writeInt(parcel, 9, this.number);
        SafeParcelWriter.writeString(parcel, 10, this.seventhString, false);
        SafeParcelWriter.finishObjectHeader(parcel, begin);
    }
}
