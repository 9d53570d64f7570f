// Stand-in for the Play Billing library's BillingResult (R8 name a_2); the library is not served
// here. Only the response code, which the app reads as field `a`.
package com.android.billingclient.api;

/**
 * Result of a billing call: 0 is OK, 1 user cancelled, other codes are errors.
 */
public final class a_2 {
    public final int a;

    public a_2(int responseCode) {
        this.a = responseCode;
    }
}
