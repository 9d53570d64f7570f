// Stand-in for the app-wide analytics holder whose analytics instance takes the signed-in user's
// id (Firebase Analytics setUserId); the SDK is not served here. It records the id in memory.
package telemetry;

public final class CrashlyticsHolder {
    private static final CrashlyticsHolder INSTANCE = new CrashlyticsHolder();

    public final Analytics analytics = new Analytics();

    public static CrashlyticsHolder getInstance() {
        return INSTANCE;
    }

    public static final class Analytics {
        /**
         * The id events are attributed to; null until one is set.
         */
        public volatile String userId;

        public void setUserId(String id) {
            userId = id;
        }
    }
}
