// Stand-in for Firebase Auth's internal token model (obfuscated name kept); Firebase Auth is not
// served here. Held by users and passed through, never read.
package com.google.android.gms.internal.firebase_auth_api;

/**
 * Token data of a user.
 */
public final class zzafm {
}
