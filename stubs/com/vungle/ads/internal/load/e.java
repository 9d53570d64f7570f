// Stand-in for a Vungle SDK loader type (R8-obfuscated com.vungle.ads.internal.load.e); the real
// one is not served here. It is told of a failure through the lambda e$a.b.
package com.vungle.ads.internal.load;

import admodel.AdPayload;

/**
 * Receives a failure for an ad payload.
 */
public interface e {
    void a(Throwable error, AdPayload payload);
}
