package analytics;

import android.os.Bundle;

import firebase.analytics.CrashlyticsHolder;

/**
 * The app's one entry to analytics events, through the process-wide analytics instance.
 */
public final class AnalyticsLogger {

    /**
     * Holds only static methods, so it is never instantiated.
     */
    private AnalyticsLogger() {
    }

    /** params may be null. */
    public static void logEvent(String name, Bundle params) {
        // Every event goes through the single process-wide analytics instance that
        // CrashlyticsHolder returns.
        CrashlyticsHolder.getAnalytics().logEvent(name, params);
    }
}
