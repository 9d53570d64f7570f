// Stand-in for a library's executor holder whose lambda R8 merged into the app's DeferredTask
// (case 2); the library is not identified or served here.
package tasks;

import java.util.concurrent.Executor;

/** Holds the executor that tagged tasks are run on. */
public final class TaskExecutor {
    public final Executor executor;

    public TaskExecutor(Executor executor) {
        this.executor = executor;
    }
}
