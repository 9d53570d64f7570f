/*
 * GitHub credential that holds one non-empty token and reports the fixed provider "github.com".
 * The token is parcelled as field id 1.
 */
package app.auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "GithubAuthCredentialCreator")
public final class GithubCredential extends AuthCredentialBase {
    public static final Parcelable.Creator<GithubCredential> CREATOR = new GithubAuthCredentialCreator();
    @SafeParcelable.Field(getter = "getToken", id = 1)
    public final String token;

    @SafeParcelable.Constructor
    public GithubCredential(@SafeParcelable.Param(id = 1) String token) {
        // checkNotEmpty throws on a null or empty token, so every instance holds a non-empty
        // token.
        this.token = Preconditions.checkNotEmpty(token);
    }

    @Override
    public final String getProvider() {
        return "github.com";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // With false, a null value would be left out instead of written. The constructor already
        // rejects null, so the field is always written.
        SafeParcelWriter.writeString(parcel, 1, this.token, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
