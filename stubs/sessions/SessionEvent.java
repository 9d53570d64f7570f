// Stand-in for the sessions SDK's session event (SessionEvent); the SDK is not served here.
package sessions;

public final class SessionEvent {
    public final String eventType;
    public final String sessionId;
    public final String firstSessionId;
    public final int sessionIndex;
    public final long timestampUs;

    public SessionEvent(String eventType, String sessionId, String firstSessionId, int sessionIndex,
            long timestampUs) {
        this.eventType = eventType;
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.timestampUs = timestampUs;
    }
}
