// Stand-in for the callback interface of the VPN engine's plugin bridge (a Kotlin interface with
// DefaultImpls); the engine is not served here. The engine hands each answer to write().
package plugin;

/**
 * Receives the engine's answers; setLevel and flush have empty defaults, as the Kotlin interface
 * gives them.
 */
public interface LogSink {

    void write(PluginResult result);

    void setLevel(int level);

    void flush();

    /** The default bodies Kotlin compiles for an interface's implemented members. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void setLevel(LogSink sink, int level) {
        }

        public static void flush(LogSink sink) {
        }
    }
}
