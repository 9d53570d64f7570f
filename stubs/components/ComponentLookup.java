// Stand-in for Firebase's component container (ComponentContainer), which component factories
// read their dependencies from; the SDK is not served here.
package components;

/**
 * Gives the instance registered for a type or a qualified type, or null when none is.
 */
public interface ComponentLookup {
    <T> T get(Class<T> type);

    <T> T get(QualifiedKey<T> key);
}
