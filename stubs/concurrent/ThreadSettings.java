// Stand-in for the thread factory settings of an SDK's executors (priority and StrictMode policy of
// the threads it makes); that SDK is not served here.
package concurrent;

import android.os.StrictMode;

public final class ThreadSettings {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public ThreadSettings(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
