// Stand-in for the Play Billing library's client implementation; the library is not served here.
// The app inlines the client's setup, query and acknowledge steps and reads its state directly;
// this holds that state and runs the queued calls against the bound Play Store service.
package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;
import com.google.android.gms.internal.play_billing.zzb;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

public final class PlayBillingClient {
    /** States: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public volatile int state;
    public final Context context;
    /** Where a purchase flow would report; nothing here makes a purchase. */
    public final PurchasesListener purchasesListener;
    public final BillingLogger logger;
    /** Sent with the bind so the store knows which client speaks. */
    public final String libraryVersion = "5.0.0";
    /** One background thread runs the queued calls in order. */
    public final ExecutorService executor;
    public BillingServiceConnection serviceConnection;
    /** Set once the connected service is known to acknowledge purchases. */
    public volatile boolean acknowledgeSupported;
    /** The bound store; null until a connection succeeds. */
    volatile BillingService service;
    final Handler mainHandler;

    public PlayBillingClient(Context context, PurchasesListener purchasesListener) {
        this.context = context.getApplicationContext();
        this.purchasesListener = purchasesListener;
        this.logger = new DefaultBillingLogger();
        this.executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "PlayBillingClient");
            // The client is never closed by the app, so its thread must not hold the process.
            thread.setDaemon(true);
            return thread;
        });
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public boolean isReady() {
        return state == 2 && service != null;
    }

    /** Results go to the caller's looper, or the main one when the caller has none. */
    public Handler getCallbackHandler() {
        Looper looper = Looper.myLooper();
        return looper == null ? mainHandler : new Handler(looper);
    }

    /** Why a call could not be queued: disconnected or closed, else an internal error. */
    public a_2 getConnectionStateResult() {
        return state == 0 || state == 3 ? b_2.j : new a_2(6);
    }

    /**
     * Runs task in the background; if it has not finished after timeoutMillis it is cancelled and
     * onTimeout runs on handler. Null when the task could not be queued.
     */
    public Future<?> executeAsync(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        final Future<?> future;
        try {
            future = executor.submit(task);
        } catch (RejectedExecutionException e) {
            zzb.zzk("BillingClient", "Async task could not be queued.");
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                zzb.zzk("BillingClient", "Async task is taking too long, cancel it!");
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, timeoutMillis);
        return future;
    }

    /** Hands a background result to the main thread, unless the task was cancelled meanwhile. */
    void postResult(Runnable result) {
        if (!Thread.interrupted()) {
            mainHandler.post(result);
        }
    }
}
