// Stand-in for Firebase Auth's internal provider user info model (obfuscated name kept); Firebase
// Auth is not served here. Held in lists by users, never read.
package com.google.android.gms.internal.firebase_auth_api;

/**
 * What one sign-in provider knows of a user.
 */
public final class zzaft {
}
