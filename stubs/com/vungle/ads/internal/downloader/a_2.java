// Stand-in for a Vungle SDK downloader type (R8-obfuscated com.vungle.ads.internal.downloader.a_2)
// and its nested a_3; the real ones are not served here. The app's merged DeferredTask only passes
// them on, so they carry nothing.
package com.vungle.ads.internal.downloader;

/**
 * Passed with a download request to the downloader (b_2).
 */
public class a_2 {

    /**
     * Passed with a download request to the loader (load.c_2).
     */
    public static class a_3 {
    }
}
