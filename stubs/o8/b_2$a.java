// Stand-in for the Firebase Realtime Database run loop's executor (imported by the files as a
// top-level class named b_2$a); Firebase is not served here.
package o8;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * The database's single worker thread: tasks run one at a time, in order, off the caller's thread.
 */
public final class b_2$a extends ScheduledThreadPoolExecutor {

    public b_2$a() {
        super(1, runnable -> {
            Thread thread = new Thread(runnable, "FirebaseDatabaseWorker");
            // the run loop must not keep the process alive
            thread.setDaemon(true);
            return thread;
        });
    }
}
