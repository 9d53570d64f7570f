// Stand-in for the Firebase executor holder whose shared executor the task continuations of the
// crash reporter use; the SDK is not served here.
package common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorUtils {
    /**
     * One daemon thread, so continuations run in order and never keep the process alive.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "sdk-continuations");
        thread.setDaemon(true);
        return thread;
    });

    private ExecutorUtils() {
    }
}
