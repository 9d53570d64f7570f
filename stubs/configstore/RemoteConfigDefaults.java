// Stand-in for Firebase Remote Config's config cache (ConfigCacheClient), one each for the fetched,
// active and default values; the SDK is not served here. This one keeps its container in memory.
package configstore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configdata.ConfigSnapshot;

public final class RemoteConfigDefaults {
    private volatile ConfigSnapshot container;

    /**
     * The cached container, or null when none is.
     */
    public ConfigSnapshot getContainer() {
        return container;
    }

    public Task<ConfigSnapshot> get() {
        return Tasks.forResult(container);
    }

    public Task<ConfigSnapshot> put(ConfigSnapshot snapshot) {
        container = snapshot;
        return Tasks.forResult(snapshot);
    }

    public void clear() {
        container = null;
    }
}
