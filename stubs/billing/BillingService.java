// Stand-in for the Play Store's in-app billing service, the other end of the bind the app's
// billing setup makes; neither the Play Store nor the billing library is served here. Nothing
// registers it: only a test that binds one under the Play Store's package has a billing service.
// It holds only what that test hands it, so no product or purchase exists otherwise.
package billing;

import android.os.Binder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class BillingService extends Binder {
    /** Products the store offers, by product type ("subs", "inapp"). */
    public final Map<String, List<ProductInfo>> products = new ConcurrentHashMap<>();
    /** Tokens of purchases the store knows. */
    public final Set<String> purchaseTokens = ConcurrentHashMap.newKeySet();
    /** Tokens of purchases acknowledged so far. */
    public final Set<String> acknowledged = ConcurrentHashMap.newKeySet();

    /** The products of one type, as a copy; none when the store has none of that type. */
    List<ProductInfo> queryProductDetails(String productType) {
        List<ProductInfo> found = products.get(productType);
        return found == null ? new ArrayList<>() : new ArrayList<>(found);
    }

    /** Response code of acknowledging a purchase: OK for a known one, ITEM_NOT_OWNED otherwise. */
    int acknowledgePurchase(String purchaseToken) {
        if (!purchaseTokens.contains(purchaseToken)) {
            return 8;
        }
        acknowledged.add(purchaseToken);
        return 0;
    }
}
