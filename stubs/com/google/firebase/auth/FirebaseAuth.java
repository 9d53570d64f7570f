// Stand-in for Firebase Auth's FirebaseAuth (obfuscated members f, e kept); Firebase Auth is not
// served here. Sign-in makes the user on the spot: nothing is fetched or sent.
package com.google.firebase.auth;

import accounts.AuthUser;

import app.auth.credential.UserAccount;

import auth.SignInResult;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzafm;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * One auth state per process: the current user, sign-in and sign-out.
 */
public final class FirebaseAuth {
    private static FirebaseAuth instance;

    /**
     * The signed-in user, or null when signed out.
     */
    public volatile UserAccount f;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /**
     * Makes the user current and stores its new token data on it. The flags say whether to
     * store the token data and whether to tell listeners; the stand-in has no listeners.
     */
    public static void f(FirebaseAuth auth, UserAccount userAccount, zzafm metadata, boolean storeMetadata, boolean notifyListeners) {
        Preconditions.checkNotNull(userAccount);
        Preconditions.checkNotNull(metadata);
        synchronized (auth) {
            if (storeMetadata) {
                userAccount.setMetadata(metadata);
            }
            auth.f = userAccount;
        }
    }

    /**
     * Signs out: there is no current user afterwards.
     */
    public synchronized void e() {
        this.f = null;
    }

    /**
     * Completes with the current anonymous user, or with a new one whose id is made here.
     */
    public synchronized Task<SignInResult> signInAnonymously() {
        UserAccount current = this.f;
        AuthUser user;
        if (current instanceof AuthUser && current.isAnonymous()) {
            user = (AuthUser) current;
        } else {
            user = new AuthUser(UUID.randomUUID().toString(), true);
            this.f = user;
        }
        return Tasks.forResult(new SignInResult(user));
    }
}
