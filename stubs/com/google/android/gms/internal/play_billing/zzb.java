// Stand-in for the Play Billing library's internal log helper (R8 name zzb); the library is not
// served here. It writes to the Android log.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class zzb {
    private zzb() {
    }

    /** Verbose line. */
    public static void zzj(String tag, String message) {
        Log.v(tag, message);
    }

    /** Warning line. */
    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }
}
