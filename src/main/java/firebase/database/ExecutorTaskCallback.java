/*
 * Forwards each incoming result, together with the callback, in a g0.g_2 task submitted to the
 * executor, rather than calling the callback directly.
 */
package firebase.database;

import java.util.concurrent.ExecutorService;

import l8.n0_2;

public final class ExecutorTaskCallback implements m7.a_2 {

  public final ExecutorService executor;

  public final n0_2.b_2 callback;

  public ExecutorTaskCallback(
          ExecutorService executor, n0_2.b_2 callback) {
    this.executor = executor;
    this.callback = callback;
  }

  @Override
  public final void a(k7.c_2 result) {
    Runnable dispatchRunnable = new g0.g_2(8, callback, result);
    executor.execute(dispatchRunnable);
  }
}
