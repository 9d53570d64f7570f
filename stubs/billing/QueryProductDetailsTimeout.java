// Stand-in for the Play Billing library's product-details timeout; the library is not served here.
package billing;

import com.android.billingclient.api.a_2;
import com.google.android.gms.internal.play_billing.zzai;

public final class QueryProductDetailsTimeout implements Runnable {
    public final PlayBillingClient client;
    public final ProductDetailsListener listener;

    public QueryProductDetailsTimeout(PlayBillingClient client, ProductDetailsListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        // SERVICE_TIMEOUT, with no products.
        listener.onProductDetails(new a_2(-3), zzai.zzk());
    }
}
