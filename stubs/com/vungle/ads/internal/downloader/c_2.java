// Stand-in for a Vungle SDK download request (R8-obfuscated
// com.vungle.ads.internal.downloader.c_2); the real one is not served here. The app's merged
// DeferredTask only passes it on.
package com.vungle.ads.internal.downloader;

/**
 * One download request.
 */
public class c_2 {
}
