/*
 * Lazily creates one value from the argument of the first getInstance call, using double-checked
 * locking on a volatile field. Arguments to later calls are ignored.
 */
package app.ads;

import kotlin.jvm.functions.Function1;

public class SingletonHolder<T, A> {
    public volatile T instance;
    public Function1<? super A, ? extends T> initializer;

    public SingletonHolder(Function1<? super A, ? extends T> initializer) {
        this.initializer = initializer;
    }

    public final T getInstance(A arg) {
        Object current = instance;
        if (current != null) {
            return (T) current;
        }
        synchronized (this) {
            Object value = instance;
            if (value == null) {
                Function1<? super A, ? extends T> factory = initializer;
                value = factory.invoke(arg);
                instance = (T) value;
                // Dropping the initializer lets it be garbage-collected. It is not needed again
                // because instance was set first.
                initializer = null;
            }
            return (T) value;
        }
    }
}
