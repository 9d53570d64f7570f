// Stand-in for a Vungle SDK value class (R8-obfuscated com.vungle.ads.m1_2) that the SDK hands to
// three kinds of receivers (w_2, o0_2, e0_2) from main-thread lambdas the app's merged Runnable
// carries; the real one is not served here. Nothing reads it, so it carries nothing.
package com.vungle.ads;

/**
 * A value the SDK hands on to a receiver.
 */
public final class m1_2 {
}
