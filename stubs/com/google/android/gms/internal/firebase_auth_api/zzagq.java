// Stand-in for a Firebase Auth internal SafeParcelable (obfuscated name kept), the nested value of web credentials;
// Firebase Auth is not served here. Its callers read no field, so it carries none.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * SafeParcelable with no fields of its own.
 */
public final class zzagq extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzagq> CREATOR = new Parcelable.Creator<zzagq>() {
        @Override
        public zzagq createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // Nothing is known, so every field a writer added is skipped.
            while (parcel.dataPosition() < end) {
                SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new zzagq();
        }

        @Override
        public zzagq[] newArray(int size) {
            return new zzagq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
