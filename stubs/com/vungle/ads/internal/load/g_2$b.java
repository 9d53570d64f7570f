// Stand-in for a Vungle SDK lambda body (R8-obfuscated com.vungle.ads.internal.load.g_2$b, a
// top-level name), run by the app's merged DeferredTask; the real one is not served here. It
// captures three files and nothing else; here it removes them, as a loader clears what it no
// longer needs.
package com.vungle.ads.internal.load;

import java.io.File;

/**
 * Deletes the three captured files.
 */
public final class g_2$b {

    private g_2$b() {
    }

    public static void b(File first, File second, File third) {
        first.delete();
        second.delete();
        third.delete();
    }
}
