// Stand-in for Firebase Auth's signed-in user (FirebaseUser and its implementation); Firebase Auth
// is not served here. Made by FirebaseAuth.signInAnonymously; nothing is fetched for it.
package accounts;

import android.os.Parcel;

import app.auth.credential.UserAccount;
import app.auth.credential.UserInfo;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.firebase_auth_api.zzafm;
import com.google.android.gms.internal.firebase_auth_api.zzaft;

import internal.LinkedUserAccount;
import internal.ProviderInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A user known by the id given at sign-in.
 */
public final class AuthUser extends UserAccount {
    public final Profile profile;
    public final boolean anonymous;
    public final ProviderInfo providerInfo = new ProviderInfo();
    public ArrayList accountIdentifiers;
    private LinkedUserAccount linkedAccounts;
    private zzafm metadata;
    private List<zzaft> providerUserInfos = new ArrayList<>();

    public AuthUser(String uid, boolean anonymous) {
        this.profile = new Profile(uid);
        this.anonymous = anonymous;
    }

    /**
     * The user's own entry among its provider data; uid is the user id.
     */
    public static final class Profile implements UserInfo {
        public final String uid;

        public Profile(String uid) {
            this.uid = uid;
        }
    }

    @Override
    public List<String> getAllowedProviders() {
        // No provider was used to sign in: the user is made here, not by a provider.
        return Collections.emptyList();
    }

    @Override
    public synchronized LinkedUserAccount getLinkedAccounts() {
        return this.linkedAccounts;
    }

    @Override
    public synchronized zzafm getMetadata() {
        return this.metadata;
    }

    @Override
    public List<? extends UserInfo> getProviderDataList() {
        return Collections.singletonList(this.profile);
    }

    @Override
    public ProviderInfo getProviderInfo() {
        return this.providerInfo;
    }

    @Override
    public String getSecret() {
        // Nothing secret is handed out for a user made without a backend.
        return null;
    }

    @Override
    public String getSessionId() {
        // No backend session exists.
        return null;
    }

    @Override
    public String getUserId() {
        return this.profile.uid;
    }

    @Override
    public boolean isAnonymous() {
        return this.anonymous;
    }

    @Override
    public synchronized LinkedUserAccount linkAccounts(List accounts) {
        this.linkedAccounts = new LinkedUserAccount(accounts);
        return this.linkedAccounts;
    }

    @Override
    public synchronized void setAccountIdentifiers(ArrayList accountIdentifiers) {
        this.accountIdentifiers = accountIdentifiers;
    }

    @Override
    public synchronized void setMetadata(zzafm metadata) {
        this.metadata = metadata;
    }

    @Override
    public synchronized void setProviderUserInfos(List<zzaft> userInfos) {
        this.providerUserInfos = userInfos;
    }

    @Override
    public synchronized List<zzaft> getProviderUserInfos() {
        return this.providerUserInfos;
    }

    @Override
    public String getDisplayName() {
        // Anonymous users have no name.
        return null;
    }

    /**
     * Only the uid and the anonymous flag are parcelled here, while Firebase's own user also
     * writes its token, provider data and metadata.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int begin = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.profile.uid, false);
        SafeParcelWriter.writeBoolean(parcel, 2, this.anonymous);
        SafeParcelWriter.finishObjectHeader(parcel, begin);
    }
}
