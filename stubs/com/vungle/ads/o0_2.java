// Stand-in for a Vungle SDK receiver type (R8-obfuscated com.vungle.ads.o0_2); the real one is not
// served here. The SDK hands it an m1_2 through the lambda o0_2$b.b.
package com.vungle.ads;

/**
 * Receives the m1_2 the SDK hands on.
 */
public interface o0_2 {
    void a(m1_2 value);
}
