// Stand-in for a Vungle SDK lambda body (R8-obfuscated com.vungle.ads.o0_2$b, a top-level name),
// run by the app's merged DispatchRunnable; the real one is not served here.
package com.vungle.ads;

/**
 * Hands the captured m1_2 to its o0_2.
 */
public final class o0_2$b {

    private o0_2$b() {
    }

    public static void b(o0_2 receiver, m1_2 value) {
        receiver.a(value);
    }
}
