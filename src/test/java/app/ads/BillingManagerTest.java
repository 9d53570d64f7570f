/*
 * Robolectric tests of BillingManager: listing subscriptions from a billing service the test binds
 * itself, logging when setup completes on a client that never connected, granting nothing for
 * purchases that are pending or fail signature checks, and restarting the main screen after an
 * acknowledged purchase only on an OK result. The manager's client and its logger are read
 * directly to check state and logged failures.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import b7.f_2;

import billing.BillingService;
import billing.DefaultBillingLogger;
import billing.LogEvents;
import billing.ProductInfo;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.fennemex.vpnplus.ui.main.MainActivity;
import com.fennemex.vpnplus.vpn.VpnTunnelStore;
import com.google.firebase.analytics.FirebaseAnalytics;

import firebase.analytics.CrashlyticsHolder;

import keystore.SoftwareKeyStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    /**
     * One offer with one phase group holding one phase priced at micros; 9,990,000 micros is 9.99
     * in the currency's units.
     */
    private static ProductInfo product(long micros) {
        return new ProductInfo(Arrays.asList(new ProductInfo.Offer(
                new ProductInfo.PhaseGroup(Arrays.asList(new ProductInfo.Phase(micros))))));
    }

    @Test
    public void setupWithTheStoresServiceListsSubscriptionsByPriceOfTheFirstPhase() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The test's own Play Store billing service (RUNTIME-NOTES 4).
        ComponentName cn = new ComponentName("com.android.vending", "com.android.vending.billing.Service");
        // Registering the component and its bind intent filter lets the client's bind request
        // resolve to the service below.
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addServiceIfNotPresent(cn);
        pm.addIntentFilterForService(cn, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        BillingService store = new BillingService();
        ProductInfo dear = product(9_990_000L), cheap = product(1_990_000L), noOffer = new ProductInfo(null);
        // Put in unsorted so the expected order noOffer, cheap, dear can only come from sorting.
        store.products.put("subs", Arrays.asList(dear, noOffer, cheap));
        store.products.put("inapp", Arrays.asList(product(10L)));
        shadowOf(app).setComponentNameAndServiceForBindService(cn, store);

        BillingManager manager = new BillingManager(app);
        // Bound but not yet connected: the client is connecting and nothing was queried.
        assertEquals(1, manager.client.state);
        assertNull(manager.purchases);

        // The first idle delivers the connection; get() returns once a no-op submitted to the
        // client's executor has run, which the test relies on to follow the queued query, and the
        // second idle delivers the result posted back to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        manager.client.executor.submit(() -> null).get();
        shadowOf(Looper.getMainLooper()).idle();
        // Only "subs" is queried; a product with no offer has no price and comes first.
        assertEquals(Arrays.asList(noOffer, cheap, dear), manager.purchases);
    }

    @Test
    public void setupOkOnAClientNotConnectedHandsOnDisconnectedAndKeepsTheList() {
        // No service here: the constructor's setup fails and leaves the client disconnected.
        BillingManager manager = new BillingManager(RuntimeEnvironment.getApplication());
        List<LogEvents> failures = ((DefaultBillingLogger) manager.client.logger).failures;
        // Reason 41 is the failure logged by the constructor's own setup.
        assertEquals(41, failures.get(0).reason);
        // An OK result still cannot be used on a client that never connected: a second failure,
        // reason 2 with response code -1, is logged instead.
        manager.onSetupFinished(new a_2(0));
        assertEquals(2, failures.get(1).reason);
        assertEquals(-1, failures.get(1).responseCode);
        assertNull(manager.purchases);
    }

    @Test
    public void purchaseUpdatesGrantNothingWithoutAVerifiedSignature() throws Exception {
        // Installed for this test only and removed in finally so later tests see the usual
        // providers.
        SoftwareKeyStoreProvider.install();
        try {
            Application app = RuntimeEnvironment.getApplication();
            f_2.initializeApp(app);
            FirebaseAnalytics analytics = CrashlyticsHolder.getAnalytics();
            BillingManager manager = new BillingManager(app);
            int before = analytics.events.size();

            // Of these two results with no purchase list, exactly one records an analytics event,
            // remove_from_cart.
            manager.onPurchasesUpdated(new a_2(1), null);
            manager.onPurchasesUpdated(new a_2(6), null);
            assertEquals(before + 1, analytics.events.size());
            assertEquals("remove_from_cart", analytics.events.get(before).name);

            // A pending purchase (state 4) and a purchased one (state 1) whose signature does not
            // verify; neither may grant premium.
            Purchase pending = new Purchase("{\"productId\":\"p1\",\"purchaseState\":4,"
                    + "\"acknowledged\":false,\"purchaseToken\":\"t1\"}", "c2lnbmF0dXJl");
            Purchase unverifiable = new Purchase("{\"productId\":\"p2\",\"purchaseState\":1,"
                    + "\"acknowledged\":false,\"purchaseToken\":\"t2\"}", "c2lnbmF0dXJl");
            manager.onPurchasesUpdated(new a_2(0), new ArrayList<>(Arrays.asList(pending, unverifiable)));
            assertFalse(VpnTunnelStore.FACTORY.getInstance(app).isPremium());
            // No purchase event and no acknowledge.
            assertEquals(before + 1, analytics.events.size());
            // The one failure is the constructor's failed setup, as in the test above, so neither
            // purchase logged one.
            assertEquals(1, ((DefaultBillingLogger) manager.client.logger).failures.size());
        } finally {
            SoftwareKeyStoreProvider.uninstall();
        }
    }

    @Test
    public void acknowledgedPurchaseRestartsTheMainScreenOnlyOnOk() {
        Application app = RuntimeEnvironment.getApplication();
        BillingManager manager = new BillingManager(app);
        new MultiTaskContinuation(manager, 0).onBillingSetupFinished(new a_2(-1));
        assertNull(shadowOf(app).getNextStartedActivity());
        new MultiTaskContinuation(manager, 0).onBillingSetupFinished(new a_2(0));
        // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
        // drops whatever the task already held, so the main screen starts alone.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
    }
}
