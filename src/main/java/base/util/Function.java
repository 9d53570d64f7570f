/*
 * One-argument function type that maps a value of type F to a result of type T.
 */
package base.util;

public interface Function<F, T> {
    T apply(F from);
}
