// Stand-in for the app's backend client; the backend cannot be reached here. The client-side work
// is done on a local file instead: the server list is read from the JSON file named by the system
// property "vpn.servers.file", else from "servers.json" in the app's files folder.
package remote;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class ApiClient {
    private ApiClient() {
    }

    /**
     * The backend's answer to the server-list request: an object with "servers" (an array of
     * objects with "id", "name", "country", "premium", "host", "port") and "pl" (per server id,
     * the address that the server list pings). With no file there is no answer, and the list is
     * empty.
     */
    public static JSONObject fetchServers(Context context) throws IOException, JSONException {
        String setting = System.getProperty("vpn.servers.file");
        File file = setting != null ? new File(setting) : new File(context.getFilesDir(), "servers.json");
        if (!file.isFile()) {
            return new JSONObject();
        }
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
