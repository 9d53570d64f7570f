// Stand-in for the Play Billing library's AcknowledgePurchaseResponseListener; the library is not
// served here. The app's merged callback class implements it under the method name it uses.
package billing;

import com.android.billingclient.api.a_2;

/** Told the result of an acknowledge call. */
public interface AcknowledgeListener {
    void onBillingSetupFinished(a_2 billingResult);
}
