/*
 * Connects to the Play billing service when constructed, queries subscription product details once
 * setup reports success, and checks, records and acknowledges purchases the billing client
 * reports. The constructor moves client.state to 1 while binding and back to 0 if binding fails,
 * and reports each immediate outcome through onSetupFinished. That method starts the product query
 * only for response code 0. onPurchasesUpdated hands each purchase to handlePurchase, which stores
 * a premium flag in the VpnTunnelStore preferences after a signature check and starts an
 * acknowledgement when the purchase data says it is not yet acknowledged.
 */
package app.ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;

import analytics.AnalyticsLogger;

import billing.AcknowledgeParams;
import billing.BillingCallable;
import billing.BillingLogger;
import billing.BillingServiceConnection;
import billing.BillingTimeoutRunnable;
import billing.ConnectionListener;
import billing.DefaultBillingLogger;
import billing.LogEvents;
import billing.PlayBillingClient;
import billing.ProductInfo;
import billing.PurchasesListener;
import billing.QueryProductDetailsTask;
import billing.QueryProductDetailsTimeout;
import billing.SignatureVerifier;

import com.fennemex.vpnplus.vpn.VpnTunnelStore;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import listeners.ProductDetailsHandler;

import android.content.SharedPreferences;

/**
 * Serves as the listener for both PlayBillingClient and BillingServiceConnection, so setup and
 * purchase results come back into this object.
 */
public final class BillingManager implements PurchasesListener, ConnectionListener {

    private static final Logger log = Logger.getLogger(BillingManager.class.getName());

    public final Context context;
    public final PlayBillingClient client;
    /**
     * Starts null, and nothing in this class assigns it.
     */
    public List<ProductInfo> purchases;
    /** Run on the main thread after purchases is replaced; the open subscription screen sets it. */
    public Runnable onProductsChanged;

    /**
     * Shared holder: getInstance(context) builds the manager on the first call and returns that
     * same manager afterwards, ignoring any later context.
     */
    public static final BillingManagerFactory Companion = new BillingManagerFactory();

    public static final class BillingManagerFactory extends SingletonHolder<BillingManager, Context> {
        public BillingManagerFactory() {
            super(ContextConstructor.INSTANCE);
        }
    }
    public BillingManager(final Context context) {
        this.context = context;
        // Must be assigned before any onSetupFinished call below, because that method reads
        // this.client.
        this.client = new PlayBillingClient(context, this);

        // Every branch except a successful bind ends in exactly one onSetupFinished call. The
        // successful bind returns without calling it, and BillingServiceConnection gets this
        // manager as its listener.
        if (client.isReady()) {
            zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.");
            ((DefaultBillingLogger) client.logger).logSuccess(LogEvents.success(6));
            onSetupFinished(b_2.i);
        } else {
            // Per the log texts, state 1 means a connection is already in progress and 3 means the
            // client is closed. Both end setup with an error result instead of binding again.
            if (client.state == 1) {
                zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
                ((DefaultBillingLogger) client.logger).logFailure(LogEvents.failure(37, 6, b_2.d));
                onSetupFinished(b_2.d);
            } else if (client.state == 3) {
                zzb.zzk("BillingClient",
                        "Client was already closed and can't be reused. Please create another instance.");
                ((DefaultBillingLogger) client.logger).logFailure(LogEvents.failure(38, 6, b_2.j));
                onSetupFinished(b_2.j);
            } else {
                // Set before binding so the client reads as connecting while the bind is pending.
                client.state = 1;
                zzb.zzj("BillingClient", "Starting in-app billing setup.");
                client.serviceConnection = new BillingServiceConnection(client, this);

                final Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                // Restricting the intent to the Play Store package means only that package's
                // billing service can resolve.
                intent.setPackage("com.android.vending");

                // stays 1 when the resolved service carries no ServiceInfo
                int errorCode = 1;
                final List<ResolveInfo> intentServices = client.context.getPackageManager().queryIntentServices(intent, 0);
                if (intentServices != null && !intentServices.isEmpty()) {
                    // Only the first resolved service is used. Its package must again be the Play
                    // Store, and it must name a class.
                    final ServiceInfo serviceInfo = intentServices.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        final String str = serviceInfo.packageName;
                        final String str2 = serviceInfo.name;
                        if ("com.android.vending".equals(str) && str2 != null) {
                            final ComponentName componentName = new ComponentName(str, str2);
                            final Intent intent2 = new Intent(intent);
                            intent2.setComponent(componentName);
                            intent2.putExtra("playBillingLibraryVersion", client.libraryVersion);
                            // Flag 1 is Context.BIND_AUTO_CREATE. On success the method returns
                            // here and setup finishes later.
                            if (client.context.bindService(intent2, client.serviceConnection, 1)) {
                                zzb.zzj("BillingClient", "Service was bonded successfully.");
                                return;
                            }
                            zzb.zzk("BillingClient", "Connection to Billing service is blocked.");
                            errorCode = 39;
                        } else {
                            zzb.zzk("BillingClient", "The device doesn't have valid Play Store.");
                            errorCode = 40;
                        }
                    }
                } else {
                    errorCode = 41;
                }
                // Every failed path resets state to 0, logs the code chosen above, and reports the
                // same result b_2.c. For example, 41 is logged when queryIntentServices found
                // nothing, 40 for a wrong package or missing class name, and 39 when bindService
                // refused.
                client.state = 0;
                zzb.zzj("BillingClient", "Billing service unavailable on device.");
                ((DefaultBillingLogger) client.logger).logFailure(LogEvents.failure(errorCode, 6, b_2.c));
                onSetupFinished(b_2.c);
            }
        }
    }

    @Override
    public final void onPurchasesUpdated(a_2 billingResult, List<Purchase> purchases) {
        // Code 0 handles every reported purchase, code 1 only logs an analytics event, and any
        // other code is ignored.
        int responseCode = billingResult.a;
        switch (responseCode) {
            case 0:
                // A success result may still carry a null list, which is skipped.
                if (purchases != null) {
                    for (Purchase purchase:purchases) {
                        handlePurchase(purchase);
                    }
                }
                break;
            case 1:
                AnalyticsLogger.logEvent("remove_from_cart", null);
                break;
        }
    }
    @Override
    public final void onSetupFinished(a_2 billingResult) {
        // Only a zero response code starts the product query. The ProductDetailsHandler then gets
        // an outcome either through the task or its timeout, or directly below when a check fails.
        if(billingResult.a == 0) {
            ProductDetailsHandler j = new ProductDetailsHandler(this);
            PlayBillingClient client = this.client;
            BillingLogger logger;
            a_2 result;
            int code;
            if (!client.isReady()) {
                logger = client.logger;
                result = b_2.j;
                code = 2;
            } else if (TextUtils.isEmpty("subs")) {
                zzb.zzk("BillingClient", "Please provide a valid product type.");
                logger = client.logger;
                result = b_2.e;
                code = 50;
            } else {
                // The query is scheduled with a 30000 ms timeout. A null return means it could not
                // be scheduled, so the current connection-state result is reported instead with
                // code 25.
                if (client.executeAsync(new QueryProductDetailsTask(client, "subs", j), 30000L,
                        new QueryProductDetailsTimeout(client, j), client.getCallbackHandler()) != null) {
                    return;
                }
                result = client.getConnectionStateResult();
                logger = client.logger;
                code = 25;
            }
            ((DefaultBillingLogger) logger).logFailure(LogEvents.failure(code, 9, result));
            j.onProductDetails(result, zzai.zzk());
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {}

    /**
     * A purchase counts only when it is not pending and its data and signature verify against
     * SignatureVerifier's public key. Pending or unverified purchases change nothing.
     */
    public final void handlePurchase(Purchase purchase) {
        boolean res = false;
        // A missing purchaseState defaults to 1, which is not pending, so such a purchase goes on
        // to verification.
        int purchaseState = purchase.c.optInt("purchaseState", 1);
        // state 4 is a pending purchase
        if (purchaseState!=4) {
            final String s = purchase.a;
            res = false;
            // the app's Play Console public key
            if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty("YOUR_BASE64_PUBLIC_KEY")) {
                final String s2 = purchase.b;
                if (!TextUtils.isEmpty(s2)) {
                    try {
                        res = SignatureVerifier.verifyPurchase(SignatureVerifier.publicKey(), s, s2);
                    } catch (IOException ex) {
                        ex.getMessage();
                        res = false;
                    }
                }
            }
        }
        if (res) {
            SharedPreferences.Editor editor = (SharedPreferences.Editor)
                    ((VpnTunnelStore) VpnTunnelStore.FACTORY.getInstance(context)).prefs.edit();
            editor.putBoolean("premium", true);
            // commit writes synchronously, so the premium flag is stored before any
            // acknowledgement starts.
            editor.commit();

            // A missing acknowledged field defaults to true, so only purchases that explicitly
            // carry false are acknowledged.
            if (!purchase.c.optBoolean("acknowledged", true)) {
                // The token field is tried first, then purchaseToken. An empty token is refused
                // below with code 26.
                String purchaseToken = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                AcknowledgeParams ackParams = new AcknowledgeParams();
                ackParams.purchaseToken = purchaseToken;
                // Receives every acknowledgement outcome through onBillingSetupFinished, whether
                // it comes from a failed pre-check here or from the async call and its timeout.
                MultiTaskContinuation listener = new MultiTaskContinuation(this, 0);
                PlayBillingClient client = this.client;
                // Each pre-check reports to the listener directly: 2 when the client is not ready,
                // 26 for an empty token, and 27 when the client reports acknowledgement
                // unsupported. A null return from executeAsync is reported with code 25.
                if (!client.isReady()) {
                    ((DefaultBillingLogger) client.logger).logFailure(LogEvents.failure(2, 3, b_2.j));
                    listener.onBillingSetupFinished(b_2.j);
                } else if (TextUtils.isEmpty(ackParams.purchaseToken)) {
                    zzb.zzk("BillingClient", "Please provide a valid purchase token.");
                    ((DefaultBillingLogger) client.logger).logFailure(LogEvents.failure(26, 3, b_2.g));
                    listener.onBillingSetupFinished(b_2.g);
                } else if (!client.acknowledgeSupported) {
                    ((DefaultBillingLogger) client.logger).logFailure(LogEvents.failure(27, 3, b_2.b));
                    listener.onBillingSetupFinished(b_2.b);
                } else if (client.executeAsync(new BillingCallable(client, ackParams, listener, 1), 30000L,
                        new BillingTimeoutRunnable(client, listener, 1), client.getCallbackHandler()) == null) {
                    a_2 stateResult = client.getConnectionStateResult();
                    ((DefaultBillingLogger) client.logger).logFailure(LogEvents.failure(25, 3, stateResult));
                    listener.onBillingSetupFinished(stateResult);
                }
            }
            Bundle params = new Bundle();
            // Each product id overwrites the same item_id key, so a purchase with ids x and y logs
            // only y.
            for (String skuId : (ArrayList<String>) purchase.a()) {
                params.putString("item_id", skuId);
            }
            AnalyticsLogger.logEvent("purchase", params);
        }
    }
}
