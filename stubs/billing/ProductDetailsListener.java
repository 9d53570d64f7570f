// Stand-in for the Play Billing library's ProductDetailsResponseListener; the library is not
// served here.
package billing;

import com.android.billingclient.api.a_2;

import java.util.List;

/** Told the result of a product-details query, with the products found (empty on failure). */
public interface ProductDetailsListener {
    void onProductDetails(a_2 billingResult, List<ProductInfo> products);
}
