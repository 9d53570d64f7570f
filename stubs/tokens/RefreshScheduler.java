// Stand-in for Firebase App Check's refresh scheduling; the SDK is not served here. It runs the
// refresh it was given once the delay has passed, replacing any refresh still pending.
package tokens;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class RefreshScheduler {
    public final ScheduledExecutorService executor;
    public final Runnable refresh;
    private ScheduledFuture<?> pending;

    public RefreshScheduler(ScheduledExecutorService executor, Runnable refresh) {
        this.executor = executor;
        this.refresh = refresh;
    }

    /**
     * A delay of zero or less (the refresh time has passed) refreshes at once.
     */
    public synchronized void scheduleIn(long delayMillis) {
        if (pending != null) {
            pending.cancel(false);
        }
        pending = executor.schedule(refresh, Math.max(0, delayMillis), TimeUnit.MILLISECONDS);
    }
}
