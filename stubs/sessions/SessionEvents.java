// Stand-in for the sessions SDK's event helpers (SessionEvents, with its JSON encoder); the SDK is
// not served here.
package sessions;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionEvents {
    public static final SessionEvents INSTANCE = new SessionEvents();
    public static final Encoder SESSION_EVENT_ENCODER = new Encoder();

    private SessionEvents() {
    }

    /**
     * Writes a session event as one JSON object.
     */
    public static final class Encoder {
        /**
         * Writes only these fields. The sessions SDK's encoder also writes the app's information
         * and more session fields.
         */
        public String encode(SessionEvent event) {
            try {
                JSONObject session = new JSONObject()
                        .put("session_id", event.sessionId)
                        .put("first_session_id", event.firstSessionId)
                        .put("session_index", event.sessionIndex)
                        .put("event_timestamp_us", event.timestampUs);
                return new JSONObject()
                        .put("event_type", event.eventType)
                        .put("session_data", session)
                        .toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
