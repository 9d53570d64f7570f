// Stand-in for Firebase Remote Config's parameter reader (ConfigGetParameterHandler): an active
// value wins over a default, and listeners hear which active values were read; the SDK is not
// served here.
package configstore;

import com.google.android.gms.common.util.BiConsumer;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import configdata.ConfigSnapshot;

public final class RemoteConfigValues {
    /**
     * Text read as true or false for a boolean parameter; anything else is not a boolean.
     */
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off)$", Pattern.CASE_INSENSITIVE);

    public final Executor executor;
    public final RemoteConfigDefaults active;
    public final RemoteConfigDefaults defaults;
    private final Set<BiConsumer<String, ConfigSnapshot>> listeners = new CopyOnWriteArraySet<>();

    public RemoteConfigValues(Executor executor, RemoteConfigDefaults active, RemoteConfigDefaults defaults) {
        this.executor = executor;
        this.active = active;
        this.defaults = defaults;
    }

    /**
     * The value of key in the cache's container, or null when there is none.
     */
    public static String getString(RemoteConfigDefaults cache, String key) {
        ConfigSnapshot container = cache.getContainer();
        return container == null ? null : container.configs.get(key);
    }

    /**
     * The active value, else the default, else 0 when neither is a whole number.
     */
    public long getLong(String key) {
        Long value = asLong(getString(active, key));
        if (value != null) {
            notifyActivated(active.getContainer(), key);
            return value;
        }
        value = asLong(getString(defaults, key));
        return value != null ? value : 0L;
    }

    public void addListener(BiConsumer<String, ConfigSnapshot> listener) {
        listeners.add(listener);
    }

    /**
     * Tells each listener, on the executor, that key was read from the active container.
     */
    public void notifyActivated(ConfigSnapshot container, String key) {
        if (container == null) {
            return;
        }
        for (BiConsumer<String, ConfigSnapshot> listener : listeners) {
            executor.execute(() -> listener.accept(key, container));
        }
    }

    private static Long asLong(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Long.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
