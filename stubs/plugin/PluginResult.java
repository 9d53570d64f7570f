// Stand-in for the answer object of the VPN engine's plugin bridge; the engine is not served here.
package plugin;

/**
 * One answer: its text value, the same value as JSON text when the engine gives it (callers fill
 * it from value when it is null), and the connection status (1 connected, 9 not connected).
 */
public final class PluginResult {
    public String json;
    public final String value;
    public final int status;

    public PluginResult(int status, String value, String json) {
        this.status = status;
        this.value = value;
        this.json = json;
    }
}
