// Stand-in for the Play Billing library's BillingClientStateListener; the library is not served
// here.
package billing;

import com.android.billingclient.api.a_2;

/** Told how billing setup ended and when a connected service goes away. */
public interface ConnectionListener {
    void onSetupFinished(a_2 billingResult);

    void onBillingServiceDisconnected();
}
