// Stand-in for the Play Billing library's product-details query task; the library is not served
// here. It asks the bound store for the products of one type.
package billing;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class QueryProductDetailsTask implements Callable<Void> {
    public final PlayBillingClient client;
    public final String productType;
    public final ProductDetailsListener listener;

    public QueryProductDetailsTask(PlayBillingClient client, String productType, ProductDetailsListener listener) {
        this.client = client;
        this.productType = productType;
        this.listener = listener;
    }

    @Override
    public Void call() {
        BillingService service = client.service;
        final a_2 result;
        final List<ProductInfo> products;
        if (service == null) {
            // Disconnected between queueing and running.
            result = b_2.j;
            products = new ArrayList<>();
        } else {
            result = b_2.i;
            products = service.queryProductDetails(productType);
        }
        client.postResult(() -> listener.onProductDetails(result, products));
        return null;
    }
}
