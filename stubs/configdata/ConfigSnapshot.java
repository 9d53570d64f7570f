// Stand-in for Firebase Remote Config's config container (ConfigContainer): one set of parameter
// values and when it was fetched; the SDK is not served here.
package configdata;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ConfigSnapshot {
    /**
     * Parameter values as text, as they are delivered.
     */
    public final Map<String, String> configs;
    /**
     * Wall-clock milliseconds of the fetch (or of setting the defaults).
     */
    public final long fetchTime;

    public ConfigSnapshot(Map<String, String> configs, long fetchTime) {
        this.configs = Collections.unmodifiableMap(new HashMap<>(configs));
        this.fetchTime = fetchTime;
    }
}
