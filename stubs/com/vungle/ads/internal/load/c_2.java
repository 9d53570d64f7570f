// Stand-in for a Vungle SDK loader type (R8-obfuscated com.vungle.ads.internal.load.c_2); the real
// one is not served here. It is told about a download through the lambda c_2$c.b.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.a_2;

/**
 * Receives what the downloader reports for a request.
 */
public interface c_2 {
    void a(a_2.a_3 report, com.vungle.ads.internal.downloader.c_2 request);
}
