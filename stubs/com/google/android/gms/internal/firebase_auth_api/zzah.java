// Stand-in for Firebase Auth's internal string helper (obfuscated name kept); Firebase Auth is not
// served here.
package com.google.android.gms.internal.firebase_auth_api;

/**
 * String helpers.
 */
public final class zzah {
    private zzah() {
    }

    /**
     * Empty strings become null, so an absent value has one form.
     */
    public static String zzb(String value) {
        return value == null || value.isEmpty() ? null : value;
    }
}
