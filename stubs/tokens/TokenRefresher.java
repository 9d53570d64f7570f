// Stand-in for Firebase App Check's token refresher (DefaultTokenRefresher); the SDK is not served
// here. Its owner computes nextRefreshTime; the refresher says whether to schedule it.
package tokens;

import time.Clock;

public final class TokenRefresher {
    public final RefreshScheduler scheduler;
    public final Clock clock;
    /**
     * Wall-clock milliseconds of the next refresh.
     */
    public volatile long nextRefreshTime;
    private volatile boolean refreshEnabled;

    public TokenRefresher(RefreshScheduler scheduler, Clock clock, boolean refreshEnabled) {
        this.scheduler = scheduler;
        this.clock = clock;
        this.refreshEnabled = refreshEnabled;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    /**
     * Off while automatic refresh is turned off or the app is in the background.
     */
    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }
}
