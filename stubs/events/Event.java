// Stand-in for the event type of an SDK event bus that the app carried (one of DispatchRunnable's
// merged library cases); that SDK is not served here. The app only hands it on.
package events;

public class Event {
}
