// Stand-in for the Vungle SDK downloader (R8-obfuscated com.vungle.ads.internal.downloader.b_2) and
// its lambda a, run by the app's merged DeferredTask; the real one is not served here.
package com.vungle.ads.internal.downloader;

/**
 * Takes a download request with what goes with it.
 */
public interface b_2 {

    void b(c_2 request, a_2 listener);

    // The lambda hands the captured request and its companion to the downloader that captured
    // them.
    static void a(b_2 downloader, c_2 request, a_2 listener) {
        downloader.b(request, listener);
    }
}
