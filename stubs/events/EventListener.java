// Stand-in for the subscriber type of an SDK event bus that the app carried; that SDK is not
// served here.
package events;

public interface EventListener {
    void onEvent(Event event);
}
