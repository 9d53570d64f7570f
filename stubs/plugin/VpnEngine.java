// Stand-in for the VPN engine the app drives through its plugin bridge; the engine is not served
// here. It makes no tunnel: a "connection" is a real attempt to reach a server's host (a TCP
// connect to host:port, or an ICMP/echo reachability check when no port is given), and the
// outcome is reported as status 1 (connected) or 9 (not connected).
package plugin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One engine per process. "isRunning" answers at once on the caller's thread; "connect" tries the
 * given servers in order on the engine's own thread and reports the first that answers.
 */
public final class VpnEngine {
    /** How long one server may take to answer. */
    public static final int TIMEOUT_MS = 1500;

    private static final VpnEngine INSTANCE = new VpnEngine();

    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "vpn-engine");
        thread.setDaemon(true);
        return thread;
    });

    /** Id of the server the engine is connected to; null when it is not running. */
    private volatile String connectedId;

    private VpnEngine() {
    }

    public static VpnEngine getInstance() {
        return INSTANCE;
    }

    /**
     * Runs one plugin call. servers holds server objects with "id", "host" and an optional
     * "port"; "isRunning" ignores them.
     */
    public void call(String method, JSONArray servers, LogSink sink) {
        if ("isRunning".equals(method)) {
            boolean running = connectedId != null;
            String answer = String.valueOf(running);
            sink.write(new PluginResult(running ? 1 : 9, answer, answer));
        } else if ("connect".equals(method)) {
            final JSONArray targets = servers == null ? new JSONArray() : servers;
            worker.execute(() -> {
                String id = firstReachable(targets);
                connectedId = id;
                // 1 is connected, 9 not connected; the value names the server reached.
                sink.write(id != null ? new PluginResult(1, id, null) : new PluginResult(9, "", null));
            });
        } else {
            throw new IllegalArgumentException("Unknown engine call: " + method);
        }
    }

    private static String firstReachable(JSONArray servers) {
        for (int i = 0; i < servers.length(); i++) {
            JSONObject server = servers.optJSONObject(i);
            if (server != null && reachable(server.optString("host", ""), server.optInt("port", 0))) {
                return server.optString("id", server.optString("host"));
            }
        }
        return null;
    }

    private static boolean reachable(String host, int port) {
        if (host.isEmpty()) {
            return false;
        }
        try {
            if (port > 0) {
                try (Socket socket = new Socket()) {
                    socket.connect(new InetSocketAddress(host, port), TIMEOUT_MS);
                    return true;
                }
            }
            return InetAddress.getByName(host).isReachable(TIMEOUT_MS);
        } catch (Exception e) {
            return false;
        }
    }
}
