/*
 * Supplier that returns the single value it was built with, null included. Equality and hash code
 * follow that value, so two instances holding equal values are interchangeable. toString renders
 * the value in the Suppliers.ofInstance(...) form.
 */
package base.util;

import com.google.common.base.Supplier;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public final class FixedSupplier<T> implements Supplier<T>, Serializable {
  @Override
  public final int hashCode() {
    // Hashing a one-element array lets a null instance hash to 31 instead of throwing.
    return Arrays.hashCode(new Object[]{instance});
  }

  public final T instance;

  public FixedSupplier(T instance) {
    this.instance = instance;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof FixedSupplier) {
      FixedSupplier<?> that = (FixedSupplier<?>) obj;
      return Objects.equals(this.instance, that.instance);
    }
    return false;
  }

  @Override
  public final T get() {
    return this.instance;
  }

  @Override
  public final String toString() {
    String instanceString = String.valueOf(this.instance);
    // 22 is the length of the fixed text around the value: 21 for "Suppliers.ofInstance(" plus 1
    // for ")".
    StringBuilder builder = new StringBuilder(22 + instanceString.length());
    builder.append("Suppliers.ofInstance(")
            .append(instanceString)
            .append(")");
    return builder.toString();
  }
}
