// Stand-in for Firebase's component factory (ComponentFactory); the SDK is not served here.
package components;

/**
 * Builds one component, reading what it needs from the container.
 */
public interface InstanceFactory<T> {
    T create(ComponentLookup container);
}
