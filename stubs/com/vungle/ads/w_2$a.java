// Stand-in for a Vungle SDK lambda body (R8-obfuscated com.vungle.ads.w_2$a, a top-level name),
// run by the app's merged DispatchRunnable; the real one is not served here.
package com.vungle.ads;

/**
 * Hands the captured m1_2 to its w_2.
 */
public final class w_2$a {

    private w_2$a() {
    }

    public static void f(w_2 receiver, m1_2 value) {
        receiver.a(value);
    }
}
