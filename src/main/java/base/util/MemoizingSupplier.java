/*
 * Serializable supplier that calls its delegate once and caches the result. The cache fields are
 * transient, so a deserialized copy starts uninitialized and calls the delegate again on its next
 * get. The delegate stays referenced after caching.
 */
package base.util;

import com.google.common.base.Supplier;

import java.io.Serializable;

public final class MemoizingSupplier<T> implements Supplier<T>, Serializable {
  public final Supplier<T> delegate;
  public transient volatile boolean initialized;
  public transient T value;

  public MemoizingSupplier(Supplier<T> delegate) {
    this.delegate = delegate;
  }

  @Override
  public final T get() {
    if (!initialized) {
      synchronized (this) {
        // This is checked again under the lock, so threads that raced past the first check do not
        // call the delegate a second time.
        if (!initialized) {
          T t = this.delegate.get();
          this.value = t;
          // The flag is set after value, so any thread that sees it true through the volatile read
          // also sees value.
          initialized = true;
          return t;
        }
      }
    }
    return value;
  }

  @Override
  public final String toString() {
    Object delegate = this.delegate;
    // Once initialized, the printed form shows the cached value in place of the delegate.
    if (initialized) {
      String valueString = String.valueOf(value);
      StringBuilder builder = new StringBuilder(25 + valueString.length());
      builder.append("<supplier that returned ")
              .append(valueString)
              .append(">");
      delegate = builder.toString();
    }
    String delegateString = String.valueOf(delegate);
    StringBuilder builder = new StringBuilder(19 + delegateString.length());
    builder.append("Suppliers.memoize(")
            .append(delegateString)
            .append(")");
    return builder.toString();
  }
}
