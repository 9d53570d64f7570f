// Stand-in for a Vungle SDK lambda body (R8-obfuscated com.vungle.ads.internal.load.c_2$c, a
// top-level name), run by the app's merged DeferredTask; the real one is not served here.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.a_2;

/**
 * Hands the captured report and request to the loader (c_2).
 */
public final class c_2$c {

    private c_2$c() {
    }

    public static void b(a_2.a_3 report, c_2 loader, com.vungle.ads.internal.downloader.c_2 request) {
        loader.a(report, request);
    }
}
