/*
 * Runs when a deferred provider becomes available: it resolves the provider and registers a
 * callback on the instance that wraps the listener and executor. Type 0 treats the instance as
 * m7.b_2 and registers an ExecutorTaskCallback. Any other type treats it as q7.b_2 and registers
 * an EventDispatcher. Either way, the listener is reached through the executor.
 */
package firebase.database;

import java.util.concurrent.ExecutorService;

import l8.n0_2;

import o8.b_2$a;

public final class TaskDispatcher implements f9.a_2.a_3 {
    public final n0_2.b_2 listener;
    public final ExecutorService executor;

    public TaskDispatcher(b_2$a scheduler, n0_2.b_2 listener, int type) {
        this.type = type;
        // The scheduler is stored as the ExecutorService that later runs the listener's work.
        this.executor = scheduler;
        this.listener = listener;
    }

    public final int type;

    @Override
    public final void d(f9.b_2 provider) {
        int index = this.type;
        n0_2.b_2 listener = this.listener;
        ExecutorService executor = this.executor;
        // the type picks which kind of provider is resolved and which callback is registered on it
        switch (index) {
            case 0:
                ((m7.b_2) provider.get()).b(new ExecutorTaskCallback(executor, listener));
                return;
            // Every type other than 0, including the 1 used by SecondaryTokenProvider, ends up
            // here.
            default:
                ((q7.b_2) provider.get()).a(new EventDispatcher(executor, listener));
                return;
        }
    }

}
