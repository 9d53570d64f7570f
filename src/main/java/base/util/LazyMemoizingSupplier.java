/*
 * Supplier that calls its delegate at most once, on the first get, and caches the result for every
 * later call. Double-checked locking on this object guards that first call, and the volatile
 * initialized flag makes the cached value visible to other threads. Once the value is cached the
 * delegate is dropped, and toString switches from printing the delegate to printing the returned
 * value.
 */
package base.util;

import com.google.common.base.Supplier;

import java.util.Objects;

public final class LazyMemoizingSupplier<T> implements Supplier<T> {
  public volatile Supplier<T> delegate;
  public volatile boolean initialized;
  public T value;

  public LazyMemoizingSupplier(Supplier<T> delegate) {
    this.delegate = delegate;
  }

  @Override
  public final T get() {
    if (!initialized) {
      synchronized (this) {
        if (!initialized) {
          // A null delegate passed to the constructor fails here, on the first get.
          T t = Objects.requireNonNull(delegate).get();
          value = t;
          // initialized is written after value, so a thread that reads it as true also sees the
          // stored value.
          initialized = true;
          // the delegate is no longer needed once the value is cached
          delegate = null;
          return t;
        }
      }
    }
    return value;
  }

  @Override
  public final String toString() {
    // The volatile field is read once, so the null check and the printing use the same snapshot.
    Object delegate = this.delegate;
    if (delegate == null) {
      String valueString = String.valueOf(value);
      // 25 is the length of the fixed text around the value: 24 for "<supplier that returned "
      // plus 1 for ">".
      StringBuilder builder = new StringBuilder(25 + valueString.length());
      builder.append("<supplier that returned ")
              .append(valueString)
              .append(">");
      delegate = builder.toString();
    }
    String delegateString = String.valueOf(delegate);
    // 19 is 18 for "Suppliers.memoize(" plus 1 for ")".
    StringBuilder builder = new StringBuilder(19 + delegateString.length());
    builder.append("Suppliers.memoize(")
            .append(delegateString)
            .append(")");
    return builder.toString();
  }
}
