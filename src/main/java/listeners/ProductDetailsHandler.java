package listeners;

import app.ads.BillingManager;
import app.ads.PurchaseTimeComparator;

import billing.ProductDetailsListener;
import billing.ProductInfo;

import com.android.billingclient.api.a_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Receives the subscription products that BillingManager queries after setup and keeps them on the
 * manager, cheapest first.
 */
public final class ProductDetailsHandler implements ProductDetailsListener {
    public final BillingManager manager;

    public ProductDetailsHandler(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onProductDetails(a_2 billingResult, List<ProductInfo> products) {
        // A failed query leaves what the manager had: its list is replaced only by a real answer.
        if (billingResult.a != 0) {
            return;
        }
        // A copy, so sorting leaves the billing library's list untouched. An empty successful
        // answer still replaces the manager's list.
        List<ProductInfo> sorted = new ArrayList<>(products);
        Collections.sort(sorted, new PurchaseTimeComparator<ProductInfo>());
        manager.purchases = sorted;
        // The open subscription screen shows the new list.
        Runnable listener = manager.onProductsChanged;
        if (listener != null) {
            listener.run();
        }
    }
}
