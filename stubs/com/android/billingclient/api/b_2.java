// Stand-in for the Play Billing library's table of fixed BillingResults (R8 name b_2); the library
// is not served here. Only the entries the app's inlined client code reads.
package com.android.billingclient.api;

/**
 * Fixed results, by the library's public response codes.
 */
public final class b_2 {
    /** FEATURE_NOT_SUPPORTED: the connected service cannot acknowledge. */
    public static final a_2 b = new a_2(-2);
    /** BILLING_UNAVAILABLE: no usable billing service on the device. */
    public static final a_2 c = new a_2(3);
    /** DEVELOPER_ERROR: setup asked for while a connection is already in progress. */
    public static final a_2 d = new a_2(5);
    /** DEVELOPER_ERROR: empty product type. */
    public static final a_2 e = new a_2(5);
    /** DEVELOPER_ERROR: empty purchase token. */
    public static final a_2 g = new a_2(5);
    /** OK. */
    public static final a_2 i = new a_2(0);
    /** SERVICE_DISCONNECTED: not connected, or the client was closed. */
    public static final a_2 j = new a_2(-1);

    private b_2() {
    }
}
