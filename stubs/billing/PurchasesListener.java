// Stand-in for the Play Billing library's PurchasesUpdatedListener; the library is not served
// here.
package billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;

import java.util.List;

/** Told of purchases made or cancelled in a purchase flow. */
public interface PurchasesListener {
    void onPurchasesUpdated(a_2 billingResult, List<Purchase> purchases);
}
