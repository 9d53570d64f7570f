// Stand-in for a Vungle SDK lambda body (R8-obfuscated com.vungle.ads.internal.load.e$a, a
// top-level name), run by the app's merged ShredFileTask; the real one is not served here.
package com.vungle.ads.internal.load;

import admodel.AdPayload;

/**
 * Hands the captured failure and payload to the loader (e).
 */
public final class e$a {

    private e$a() {
    }

    public static void b(e loader, Throwable error, AdPayload payload) {
        loader.a(error, payload);
    }
}
