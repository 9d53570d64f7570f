// Stand-in for an SDK's task runner, whose tracked tasks report failures back to it; that SDK is not
// served here. Failures are kept so that the runner can be asked what failed.
package concurrent;

import java.util.ArrayList;
import java.util.List;

public class TaskRunner {
    public final List<Exception> failures = new ArrayList<>();

    public void onTaskFailed(Exception e) {
        failures.add(e);
    }

    /** A unit of work handed to the runner. */
    public interface Task {
    }

    /** A task that knows the runner it belongs to. */
    public static class TrackedTask implements Task {
        public final TaskRunner this$0;

        public TrackedTask(TaskRunner runner) {
            this.this$0 = runner;
        }
    }
}
