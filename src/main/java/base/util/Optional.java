/*
 * Serializable base for a value that may be absent; subclasses define get and isPresent.
 */
package base.util;

import java.io.Serializable;

public abstract class Optional<T> implements Serializable {
    public abstract T get();

    public abstract boolean isPresent();
}
