// Stand-in for the Play Billing library's service connection; the library is not served here.
// It accepts only the Play Store's billing service (a BillingService binder) and reports the setup
// result to the listener.
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.b_2;
import com.google.android.gms.internal.play_billing.zzb;

public final class BillingServiceConnection implements ServiceConnection {
    public final PlayBillingClient client;
    public final ConnectionListener listener;

    public BillingServiceConnection(PlayBillingClient client, ConnectionListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        zzb.zzj("BillingClient", "Billing service connected.");
        if (!(binder instanceof BillingService)) {
            // A null or foreign binder is no billing service: setup fails as with none installed.
            client.service = null;
            client.state = 0;
            client.acknowledgeSupported = false;
            listener.onSetupFinished(b_2.c);
            return;
        }
        client.service = (BillingService) binder;
        client.acknowledgeSupported = true;
        client.state = 2;
        client.logger.logSuccess(LogEvents.success(6));
        listener.onSetupFinished(b_2.i);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        zzb.zzk("BillingClient", "Billing service disconnected.");
        client.service = null;
        client.state = 0;
        listener.onBillingServiceDisconnected();
    }
}
