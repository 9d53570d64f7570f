// Stand-in for the sessions SDK's event logger (EventGDTLogger), whose encoding step turns a session
// event into bytes for transport; the SDK is not served here. Nothing else of it is used.
package sessions;

public final class SessionEventLogger {
}
