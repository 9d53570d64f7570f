// Stand-in for the crash reporter's user metadata (UserMetadata); the SDK is not served here. The
// id is held with a "not yet saved" mark, and a background worker saves it (in memory here).
package crashreport;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicMarkableReference;

public final class CrashlyticsUserState {
    /**
     * The current user id; the mark is set while it has not been saved yet.
     */
    public final AtomicMarkableReference<String> userId = new AtomicMarkableReference<>(null, false);
    /**
     * One daemon thread, so saves happen in the order they were asked for.
     */
    public final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "crash-report-worker");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * The last saved user id.
     */
    public volatile String savedUserId;
}
