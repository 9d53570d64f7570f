// Stand-in for the Vungle mediation adapter's factory of SDK objects (R8-obfuscated e4.a_2); the
// real one is not served here. It makes the ad config an app-open load is set up with.
package e4;

import com.vungle.ads.c_2;

/**
 * Makes the Vungle SDK objects an adapter uses, so that a caller can hand in its own.
 */
public class a_2 {

    public c_2 a() {
        return new c_2();
    }
}
