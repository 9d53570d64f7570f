// Stand-in for the default Firebase app as a component registry (FirebaseApp.getInstance().get);
// the SDK is not served here. Components are built once, on first lookup, by their factories.
package components;

import crashlytics.CrashlyticsComponent;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseComponents implements ComponentLookup {
    private static FirebaseComponents instance;

    private final Map<Object, InstanceFactory<?>> factories = new HashMap<>();
    private final Map<Object, Object> instances = new HashMap<>();

    /**
     * The process-wide registry; the crash reporter is registered from the start, as the SDK's
     * own registrar would do.
     */
    public static synchronized FirebaseComponents getInstance() {
        if (instance == null) {
            instance = new FirebaseComponents();
            instance.register(CrashlyticsComponent.class, container -> new CrashlyticsComponent());
        }
        return instance;
    }

    /**
     * Registers a factory under a Class or a QualifiedKey; it replaces any earlier one.
     */
    public synchronized void register(Object key, InstanceFactory<?> factory) {
        factories.put(key, factory);
        instances.remove(key);
    }

    @Override
    public <T> T get(Class<T> type) {
        return type.cast(lookup(type));
    }

    @Override
    public <T> T get(QualifiedKey<T> key) {
        return key.type.cast(lookup(key));
    }

    // Reentrant lock: a factory may look up its own dependencies while being built.
    private synchronized Object lookup(Object key) {
        if (instances.containsKey(key)) {
            return instances.get(key);
        }
        InstanceFactory<?> factory = factories.get(key);
        if (factory == null) {
            return null;
        }
        // A cycle of factories recurses here until the stack overflows; Firebase rejects such
        // cycles with a DependencyCycleException.
        Object created = factory.create(this);
        instances.put(key, created);
        return created;
    }
}
