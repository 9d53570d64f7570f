// Stand-in for the Play Billing library's merged timeout runnable (its int selects the call); the
// library is not served here. The app constructs only kind 1, acknowledge a purchase.
package billing;

import com.android.billingclient.api.a_2;

public final class BillingTimeoutRunnable implements Runnable {
    public final PlayBillingClient client;
    public final AcknowledgeListener listener;
    public final int kind;

    public BillingTimeoutRunnable(PlayBillingClient client, AcknowledgeListener listener, int kind) {
        this.client = client;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // SERVICE_TIMEOUT.
                listener.onBillingSetupFinished(new a_2(-3));
                break;
            default:
                throw new IllegalStateException("Unknown billing call " + kind);
        }
    }
}
