package com.fennemex.vpnplus.ui.subs;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.BillingManager;
import app.binding.ActivitySubsBinding;
import app.locker.work.ActionClickListener;

import billing.ProductInfo;

import com.fennemex.vpnplus.R;

import java.util.List;

/**
 * Subscription screen: lists the subscription products billing offers, cheapest first, and closes
 * with RESULT_CANCELED. Billing setup and the product query belong to the one BillingManager of
 * the process; this screen shows what it holds and what arrives while the screen is open.
 */
public final class SubsActivity extends AppCompatActivity {

    public ActivitySubsBinding binding;
    public BillingManager billingManager;
    /** Set on the manager while this screen is open, so a newly received list is shown at once. */
    public final Runnable productsListener = this::showProducts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySubsBinding binding = ActivitySubsBinding.inflate(getLayoutInflater());
        this.binding = binding;
        setContentView(binding.root);
        binding.close.setOnClickListener(new ActionClickListener(this, 3));

        // The application context: the manager lives as long as the process, not this screen.
        BillingManager manager = BillingManager.Companion.getInstance(getApplicationContext());
        this.billingManager = manager;
        // The manager holds one listener; setting it replaces whichever listener another screen
        // set.
        manager.onProductsChanged = productsListener;
        // Shows at once whatever list the manager already holds; the listener covers lists that
        // arrive later.
        showProducts();
    }

    @Override
    protected void onDestroy() {
        // A later screen may have put its own listener in place; only ours is removed.
        if (billingManager != null && billingManager.onProductsChanged == productsListener) {
            billingManager.onProductsChanged = null;
        }
        super.onDestroy();
    }

    /** One row per product in the manager's order (ProductDetailsHandler sorts it by price). */
    public final void showProducts() {
        ActivitySubsBinding binding = this.binding;
        List<ProductInfo> products = billingManager.purchases;
        // Cleared first, so each call rebuilds the rows instead of adding to them.
        binding.products.removeAllViews();
        if (products != null) {
            for (ProductInfo product : products) {
                TextView row = new TextView(this);
                row.setText(priceText(product));
                row.setTextSize(18f);
                // Padding is in pixels, not dp.
                row.setPadding(0, 24, 0, 24);
                binding.products.addView(row);
            }
        }
        // A null list and an empty one both show the no-products text.
        binding.noProducts.setVisibility(products == null || products.isEmpty() ? TextView.VISIBLE : TextView.GONE);
    }

    /** The first phase of the first offer, the price the list is ordered by. */
    private String priceText(ProductInfo product) {
        if (product.offers != null && !product.offers.isEmpty()) {
            ProductInfo.Offer offer = product.offers.get(0);
            // A missing offer, phase group or phase falls back to the unknown-price text. E.g. an
            // amount of 4,990,000 micro-units shows as 4.99.
            if (offer != null && offer.phaseGroup != null && offer.phaseGroup.phases != null
                    && !offer.phaseGroup.phases.isEmpty() && offer.phaseGroup.phases.get(0) != null) {
                // Prices come in micro-units of the currency.
                return getString(R.string.subs_price, offer.phaseGroup.phases.get(0).amount / 1_000_000.0);
            }
        }
        return getString(R.string.subs_price_unknown);
    }
}
