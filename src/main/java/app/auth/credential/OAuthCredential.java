/*
 * OAuth credential with seven nullable fields, parcelled under ids 1 to 7 and read back by
 * DefaultOAuthCreator into the same constructor. It is built either from all seven values or,
 * through fromWebSignInCredential, from a zzags object alone with the rest null. copy and the
 * parcel round trip both pass through the constructor, so provider is routed through zzah.zzb each
 * time.
 */
package app.auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.firebase_auth_api.zzags;
import com.google.android.gms.internal.firebase_auth_api.zzah;

@SafeParcelable.Class(creator = "DefaultOAuthCredentialCreator")
public final class OAuthCredential extends CredentialBase {
    public static final Parcelable.Creator<OAuthCredential> CREATOR = new DefaultOAuthCreator();
    @SafeParcelable.Field(getter = "getAccessToken", id = 3)
    public final String accessToken;
    @SafeParcelable.Field(getter = "getIdToken", id = 2)
    public final String idToken;
    @SafeParcelable.Field(getter = "getPendingToken", id = 5)
    public final String pendingToken;
    @SafeParcelable.Field(getter = "getProvider", id = 1)
    public final String provider;
    @SafeParcelable.Field(getter = "getRawNonce", id = 7)
    public final String rawNonce;
    @SafeParcelable.Field(getter = "getSecret", id = 6)
    public final String secret;
    @SafeParcelable.Field(getter = "getWebSignInCredential", id = 4)
    public final zzags webSignInCredential;

    @SafeParcelable.Constructor
    public OAuthCredential(@SafeParcelable.Param(id = 1) String provider, @SafeParcelable.Param(id = 2) String idToken, @SafeParcelable.Param(id = 3) String accessToken, @SafeParcelable.Param(id = 4) zzags webSignInCredential, @SafeParcelable.Param(id = 5) String pendingToken, @SafeParcelable.Param(id = 6) String secret, @SafeParcelable.Param(id = 7) String rawNonce) {
        // Only provider is passed through zzah.zzb, and the other six values are stored as given.
        this.provider = zzah.zzb(provider);
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.webSignInCredential = webSignInCredential;
        this.pendingToken = pendingToken;
        this.secret = secret;
        this.rawNonce = rawNonce;
    }

    /**
     * Rejects null with the given message, and the result has every other field null.
     */
    public static OAuthCredential fromWebSignInCredential(zzags webSignInCredential) {
        Preconditions.checkNotNull(webSignInCredential, "Must specify a non-null webSignInCredential");
        return new OAuthCredential(null, null, null, webSignInCredential, null, null, null);
    }

    /**
     * Passes the same field values back into the constructor, so webSignInCredential is the same
     * object rather than a copy.
     */
    public final AuthCredentialBase copy() {
        return new OAuthCredential(this.provider, this.idToken, this.accessToken, this.webSignInCredential, this.pendingToken, this.secret, this.rawNonce);
    }

    @Override
    public final String getProvider() {
        return this.provider;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // Each string uses false, so null fields are left out of the parcel and the reader then
        // leaves them null.
        SafeParcelWriter.writeString(parcel, 1, this.provider, false);
        SafeParcelWriter.writeString(parcel, 2, this.idToken, false);
        SafeParcelWriter.writeString(parcel, 3, this.accessToken, false);
        // The caller's flags are passed on so the nested zzags object is written with the same
        // flags.
        SafeParcelWriter.writeParcelable(parcel, 4, this.webSignInCredential, flags, false);
        SafeParcelWriter.writeString(parcel, 5, this.pendingToken, false);
        SafeParcelWriter.writeString(parcel, 6, this.secret, false);
        SafeParcelWriter.writeString(parcel, 7, this.rawNonce, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
