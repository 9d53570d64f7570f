// Stand-in for a library lambda (R8 case 4) that wraps a task together with its listener before
// it goes to an executor; the library is not identified or served here.
package common;

import tasks.TaskRunner;

/** Runs the task it wraps; the listener travels with it as its tag. */
public final class TaggedRunnable implements Runnable {
    public final int kind;
    public final Runnable task;
    public final TaskRunner.Listener listener;

    public TaggedRunnable(int kind, Runnable task, TaskRunner.Listener listener) {
        this.kind = kind;
        this.task = task;
        this.listener = listener;
    }

    @Override
    public void run() {
        task.run();
    }
}
