// Stand-in for the Play Billing library's merged background call (its int selects the call); the
// library is not served here. The app constructs only kind 1, acknowledge a purchase.
package billing;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;

import java.util.concurrent.Callable;

public final class BillingCallable implements Callable<Void> {
    public final PlayBillingClient client;
    public final AcknowledgeParams params;
    public final AcknowledgeListener listener;
    public final int kind;

    public BillingCallable(PlayBillingClient client, AcknowledgeParams params, AcknowledgeListener listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Void call() {
        switch (kind) {
            case 1: {
                BillingService service = client.service;
                // Disconnected between queueing and running gives SERVICE_DISCONNECTED.
                final a_2 result = service == null ? b_2.j : new a_2(service.acknowledgePurchase(params.purchaseToken));
                client.postResult(() -> listener.onBillingSetupFinished(result));
                return null;
            }
            default:
                throw new IllegalStateException("Unknown billing call " + kind);
        }
    }
}
