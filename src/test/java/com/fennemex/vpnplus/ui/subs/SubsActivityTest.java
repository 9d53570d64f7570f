/*
 * Checks that the premium entry in MainActivity opens SubsActivity, and that with no billing
 * service under Robolectric the screen records a failed billing setup, shows its no-products view
 * and closes with RESULT_CANCELED.
 */
package com.fennemex.vpnplus.ui.subs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import billing.DefaultBillingLogger;
import billing.LogEvents;

import com.fennemex.vpnplus.ui.main.MainActivity;

import com.fennemex.vpnplus.DeviceRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubsActivityTest {
    @Rule
    public final DeviceRule device = new DeviceRule();

    @Test
    public void opensFromTheMenuFindsNoBillingAndClosesCancelled() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.navPremium.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SubsActivity.class.getName(), intent.getComponent().getClassName());

        SubsActivity subs = Robolectric.buildActivity(SubsActivity.class, intent).setup().get();
        // No Play Store service to bind here: setup reports billing unavailable (code 3, reason 41).
        LogEvents setup = ((DefaultBillingLogger) subs.billingManager.client.logger).failures.get(0);
        assertEquals(6, setup.operation);
        assertEquals(41, setup.reason);
        assertEquals(3, setup.responseCode);
        // With setup failed, no products load: the empty-state view is visible and the product
        // container has no children.
        assertEquals(View.VISIBLE, subs.binding.noProducts.getVisibility());
        assertEquals(0, subs.binding.products.getChildCount());

        // Closing without a purchase leaves the result at RESULT_CANCELED.
        subs.binding.close.performClick();
        assertTrue(subs.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(subs).getResultCode());
    }
}
