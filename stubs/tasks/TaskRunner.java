// Stand-in for a library task runner whose listener type R8 merged into the app's DeferredTask
// (case 2); the library is not identified or served here.
package tasks;

public final class TaskRunner {
    private TaskRunner() {
    }

    /** The listener a task is tagged with; callers use it only as a tag. */
    public interface Listener {
    }
}
