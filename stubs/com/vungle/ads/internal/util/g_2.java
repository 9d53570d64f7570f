// Stand-in for a Vungle SDK utility type (R8-obfuscated com.vungle.ads.internal.util.g_2) and its
// lambda a, run by the app's merged DeferredTask; the real one is not served here.
package com.vungle.ads.internal.util;

import kotlin.jvm.functions.Function1;

/**
 * Takes a string with the callback to answer it through.
 */
public interface g_2 {

    void b(String value, Function1 callback);

    // The lambda hands the captured string and callback to the g_2 captured with them.
    static void a(String value, g_2 receiver, Function1 callback) {
        receiver.b(value, callback);
    }
}
