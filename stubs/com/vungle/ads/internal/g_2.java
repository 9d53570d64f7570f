// Stand-in for a Vungle SDK lambda body (R8-obfuscated com.vungle.ads.internal.g_2), run by the
// app's merged DispatchRunnable; the real one is not served here.
package com.vungle.ads.internal;

import com.vungle.ads.e0_2;
import com.vungle.ads.m1_2;

/**
 * Hands the captured m1_2 to its e0_2.
 */
public final class g_2 {

    private g_2() {
    }

    public static void d(e0_2 receiver, m1_2 value) {
        receiver.a(value);
    }
}
