// Stand-in for a Vungle SDK network type (R8-obfuscated com.vungle.ads.internal.network.e) and its
// lambda a, run by the app's merged ShredFileTask; the real one is not served here.
package com.vungle.ads.internal.network;

/**
 * Takes two strings.
 */
public interface e {

    void b(String first, String second);

    // The lambda hands the two captured strings to the object that captured them.
    static void a(e receiver, String first, String second) {
        receiver.b(first, second);
    }
}
