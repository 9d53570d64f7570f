/*
 * Phone credential that is valid only with sessionInfo plus smsCode, or with phoneNumber plus
 * temporaryProof. It is parcelled under ids 1, 2, 4, 5 and 6, and id 3 is not used. clone builds a
 * new instance through the constructor, so the copy is validated again.
 */
package app.auth.credential;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "PhoneAuthCredentialCreator")
public final class PhoneCredential extends AuthCredentialBase implements Cloneable {
    public static final Parcelable.Creator<PhoneCredential> CREATOR = new PhoneAuthCredentialCreator();
    /**
     * This is the only non-final field, so autoCreate can change after construction.
     */
    @SafeParcelable.Field(getter = "getAutoCreate", id = 5)
    public boolean autoCreate;
    @SafeParcelable.Field(getter = "getPhoneNumber", id = 4)
    public final String phoneNumber;
    @SafeParcelable.Field(getter = "getSessionInfo", id = 1)
    public final String sessionInfo;
    @SafeParcelable.Field(getter = "getSmsCode", id = 2)
    public final String smsCode;
    @SafeParcelable.Field(getter = "getTemporaryProof", id = 6)
    public final String temporaryProof;

    @SafeParcelable.Constructor
    public PhoneCredential(@SafeParcelable.Param(id = 5) boolean autoCreate, @SafeParcelable.Param(id = 1) String sessionInfo, @SafeParcelable.Param(id = 2) String smsCode, @SafeParcelable.Param(id = 4) String phoneNumber, @SafeParcelable.Param(id = 6) String temporaryProof) {
        // Because && binds tighter than ||, the check is (sessionInfo && smsCode) || (phoneNumber
        // && temporaryProof). For example, with sessionInfo set but smsCode empty and
        // temporaryProof null, both pairs fail and checkArgument throws IllegalArgumentException.
        Preconditions.checkArgument(!TextUtils.isEmpty(sessionInfo) && !TextUtils.isEmpty(smsCode) || !TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(temporaryProof), "Cannot create PhoneAuthCredential without either sessionInfo + smsCode or temporary proof + phoneNumber.");
        this.sessionInfo = sessionInfo;
        this.smsCode = smsCode;
        this.phoneNumber = phoneNumber;
        this.autoCreate = autoCreate;
        this.temporaryProof = temporaryProof;
    }

    @Override
    public final Object clone() {
        // Carries over the current autoCreate value, which may differ from the value given at
        // construction.
        return new PhoneCredential(this.autoCreate, this.sessionInfo, this.smsCode, this.phoneNumber, this.temporaryProof);
    }

    @Override
    public final String getProvider() {
        return "phone";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.sessionInfo, false);
        SafeParcelWriter.writeString(parcel, 2, this.smsCode, false);
        SafeParcelWriter.writeString(parcel, 4, this.phoneNumber, false);
        // The boolean is always written, and null strings above are left out because their last
        // argument is false.
        SafeParcelWriter.writeBoolean(parcel, 5, this.autoCreate);
        SafeParcelWriter.writeString(parcel, 6, this.temporaryProof, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
