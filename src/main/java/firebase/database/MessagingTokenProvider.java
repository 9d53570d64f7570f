/*
 * Token source built on a deferred provider. The constructor registers a d0.b_2 callback with the
 * provider, and b uses whatever instance is currently in instanceRef. a registers a type-0
 * TaskDispatcher with the provider, so the listener is attached when the provider becomes
 * available.
 */
package firebase.database;

import android.annotation.SuppressLint;

import java.util.concurrent.atomic.AtomicReference;

import l8.n0_2;

import o8.b_2$a;

import r7.t_2;

public final class MessagingTokenProvider implements n0_2 {

  public final f9.a_2<m7.b_2> provider;

  // stays empty until a provider instance has been stored
  public final AtomicReference<m7.b_2> instanceRef = new AtomicReference<>();

  public MessagingTokenProvider(f9.a_2<m7.b_2> provider) {
    this.provider = provider;

    d0.b_2 callback = new d0.b_2(this, 7);
    ((t_2) provider).a(callback);
  }

  @Override
  public final void a(b_2$a scheduler, n0_2.b_2 listener) {
    TaskDispatcher bridge = new TaskDispatcher(scheduler, listener, 0);
    ((t_2) provider).a(bridge);
  }

  @Override
  @SuppressLint("TaskMainThread")
  public final void b(boolean forceRefresh, l8.e listener) {
    m7.b_2 instance = instanceRef.get();
    if (instance != null) {
      // Passes forceRefresh through to the request; on success a j4.b_2 reports to the listener,
      // and on failure TaskListener does.
      instance
              .a(forceRefresh)
              .addOnSuccessListener(new j4.b_2(listener, 3))
              .addOnFailureListener(new TaskListener(listener));
    } else {
      // With no instance stored yet, the listener gets null at once rather than waiting.
      listener.a(null);
    }
  }
}
