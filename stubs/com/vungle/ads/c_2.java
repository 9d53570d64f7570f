// Stand-in for the Vungle SDK's ad config (R8-obfuscated com.vungle.ads.c_2); the real one is not
// served here. The app-open loader sets nothing on it, so it carries nothing.
package com.vungle.ads;

/**
 * The settings an ad is loaded with.
 */
public final class c_2 {
}
