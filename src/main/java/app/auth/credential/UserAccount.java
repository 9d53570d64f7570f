/*
 * Abstract safe-parcelable user record that is also a UserInfo. Subclasses supply its identity,
 * provider lists, zzafm metadata, linked accounts and secret. They also implement setters that
 * replace metadata, account identifiers and provider user infos.
 */
package app.auth.credential;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.firebase_auth_api.zzafm;
import com.google.android.gms.internal.firebase_auth_api.zzaft;

import internal.LinkedUserAccount;
import internal.ProviderInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class UserAccount extends AbstractSafeParcelable implements UserInfo {
    public abstract List<String> getAllowedProviders();

    public abstract LinkedUserAccount getLinkedAccounts();

    /**
     * Pairs with setMetadata, and AuthStateHandler receives a zzafm of this type alongside each
     * UserAccount.
     */
    public abstract zzafm getMetadata();

    public abstract List<? extends UserInfo> getProviderDataList();

    public abstract ProviderInfo getProviderInfo();

    public abstract String getSecret();

    public abstract String getSessionId();

    public abstract String getUserId();

    public abstract boolean isAnonymous();

    /**
     * Takes a raw List and returns a LinkedUserAccount, the same type getLinkedAccounts returns.
     */
    public abstract LinkedUserAccount linkAccounts(List accounts);

    public abstract void setAccountIdentifiers(ArrayList accountIdentifiers);

    public abstract void setMetadata(zzafm metadata);

    public abstract void setProviderUserInfos(List<zzaft> userInfos);

    public abstract List<zzaft> getProviderUserInfos();

    public abstract String getDisplayName();
}
