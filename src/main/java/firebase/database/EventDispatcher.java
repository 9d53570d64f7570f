/*
 * Forwards each incoming event to the listener by submitting a t_2 task to the given executor
 * instead of calling the listener inline. The executor decides which thread runs the task and
 * when.
 */
package firebase.database;

import f.t_2;

import java.util.concurrent.ExecutorService;

import l8.n0_2;

public final class EventDispatcher implements q7.a_2 {

  public final ExecutorService executor;

  public final n0_2.b_2 listener;

  public EventDispatcher(
          ExecutorService executor, n0_2.b_2 listener) {
    this.executor = executor;
    this.listener = listener;
  }

  @Override
  public final void a(k9.b_2 event) {
    Runnable dispatchRunnable = new t_2(6, listener, event);
    executor.execute(dispatchRunnable);
  }
}
